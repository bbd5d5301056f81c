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
    public final void onUcContactsLoaded(ArrayList arraylist)
    {
        // access$3400 runs only when accounts are already selected. access$3600 and the refresh
        // always run, in that order.
        if (contactsActivity.selectedAccounts != null && !contactsActivity.selectedAccounts.isEmpty())
        {
            ACT_UCSelectMultiUCContacts.access$3400(contactsActivity, arraylist);
        }
        ACT_UCSelectMultiUCContacts.access$3600(contactsActivity, arraylist);
        contactsActivity.contactsFragment.refreshContacts(arraylist, null);
    }

    @Override
    public final void onNativeContactsLoaded(ArrayList arraylist)
    {
    }
}
