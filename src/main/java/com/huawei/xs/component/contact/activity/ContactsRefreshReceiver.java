/*
 * On any broadcast it receives, redraws the contacts list by notifying the fragment's adapter.
 * Before the adapter exists the broadcast is ignored, and nothing is queued.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactsRefreshReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (contactsFragment.adapter != null)
            contactsFragment.adapter.notifyDataSetChanged();
    }

    ContactsRefreshReceiver(FRA_Contacts fragment)
    {
        super();
        contactsFragment = fragment;
    }
    final FRA_Contacts contactsFragment;
}
