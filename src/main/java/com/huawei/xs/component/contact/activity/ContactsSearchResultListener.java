/*
 * Receives loaded contacts for the contacts fragment and keeps only one source at a time. A native
 * list clears the friends list, and a friends list clears the native list. Either way the fragment
 * is refreshed with both fields, one of them null.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.eab.ContactsCallback;

class ContactsSearchResultListener implements ContactsCallback
{

    @Override
    public void onListLoaded(ArrayList contacts)
    {
        contactsFragment.contacts = null;
        contactsFragment.nativeContacts = contacts;
        contactsFragment.refreshContacts(contactsFragment.contacts, contactsFragment.nativeContacts);
    }

    @Override
    public void onFriendsLoaded(ArrayList contacts)
    {
        contactsFragment.contacts = contacts;
        contactsFragment.nativeContacts = null;
        contactsFragment.refreshContacts(contactsFragment.contacts, contactsFragment.nativeContacts);
    }

    ContactsSearchResultListener(FRA_Contacts fragment)
    {
        contactsFragment = fragment;
    }
    final FRA_Contacts contactsFragment;
}
