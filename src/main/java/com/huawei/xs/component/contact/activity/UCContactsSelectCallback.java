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
    public final void onFriendsLoaded(ArrayList arraylist)
    {
        // removeSelectedAccounts runs only when accounts are already selected. removeContactsOfTypeOne and the refresh
        // always run, in that order.
        if (contactsActivity.selectedAccounts != null && !contactsActivity.selectedAccounts.isEmpty())
        {
            contactsActivity.removeSelectedAccounts(arraylist);
        }
        contactsActivity.removeContactsOfTypeOne(arraylist);
        contactsActivity.contactsFragment.refreshContacts(arraylist, null);
    }

    @Override
    public final void onListLoaded(ArrayList arraylist)
    {
    }
}
