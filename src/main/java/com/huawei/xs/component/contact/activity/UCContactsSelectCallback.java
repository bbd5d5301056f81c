/*
 * Fills the multi-select UC contacts screen when the friend list loads. The loaded list goes
 * through the activity's removal helpers, then reaches contactsFragment.refreshContacts as the
 * first argument, with null as the second. onListLoaded does nothing.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.eab.ContactsCallback;

import java.util.ArrayList;

final class UCContactsSelectCallback
    implements ContactsCallback
{

    final ACT_UCSelectMultiUCContacts contactsActivity;

    UCContactsSelectCallback(ACT_UCSelectMultiUCContacts act)
    {
        contactsActivity = act;
    }

    @Override
    public final void onFriendsLoaded(ArrayList contacts)
    {
        // removeSelectedAccounts runs only when accounts are already selected. removeContactsOfTypeOne and the refresh
        // always run, in that order.
        if (contactsActivity.selectedAccounts != null && !contactsActivity.selectedAccounts.isEmpty())
        {
            contactsActivity.removeSelectedAccounts(contacts);
        }
        contactsActivity.removeContactsOfTypeOne(contacts);
        // Friends fill the first argument here, while the native meeting screen passes its list in
        // the second.
        contactsActivity.contactsFragment.refreshContacts(contacts, null);
    }

    @Override
    public final void onListLoaded(ArrayList contacts)
    {
    }
}
