/*
 * Marks the contacts fragment's selected contact as a friend when the add-contact broadcast
 * arrives. It sets isFriend and sets friendRelation to 2. When nothing is selected, the broadcast
 * only writes the debug log.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

class AddContactReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(FRA_Contacts.LOG_TAG, "contact--->addContact addReceiver");
        if (contactsFragment.selectedContact != null)
        {
            contactsFragment.selectedContact.isFriend = true;
            contactsFragment.selectedContact.friendRelation = 2;
        }
    }

    AddContactReceiver(FRA_Contacts fragment)
    {
        super();
        contactsFragment = fragment;
    }
    /**
     * The fragment whose selectedContact this receiver updates.
     */
    final FRA_Contacts contactsFragment;
}
