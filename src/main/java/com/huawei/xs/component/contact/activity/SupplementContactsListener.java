/*
 * Feeds the in-call UC supplement picker: a loaded friends list is shown as the fragment's first
 * refresh argument with no second list. Native lists are ignored.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.eab.ContactsCallback;

final class SupplementContactsListener implements ContactsCallback
{

    @Override
    public final void onListLoaded(ArrayList contacts)
    {
    }

    @Override
    public final void onFriendsLoaded(ArrayList contacts)
    {
        supplementActivity.contactsFragment.refreshContacts(contacts, null);
    }

    SupplementContactsListener(ACT_UCSelectSingleUCContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleUCContactsInCallSupplement supplementActivity;
}
