/*
 * A click only dismisses the contacts fragment's dialog through dismissDialog; it reloads no
 * contacts.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

class ContactsRefreshClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        contactsFragment.dismissDialog();
    }

    ContactsRefreshClickListener(FRA_Contacts fragment)
    {
        contactsFragment = fragment;
    }
    final FRA_Contacts contactsFragment;
}
