/*
 * Runnable that applies a change to one contact number: holding the repository's lock, it
 * refreshes the contact list, favourites, cached portrait and cached name for that number, then
 * posts message 3.
 */
package com.huawei.xs.widget.contacts.service;

import com.huawei.rcs.contact.ContactNumber;

final class ContactUpdateTask implements Runnable
{
    final ContactsRepository loader;

    private ContactNumber contact;

    public ContactUpdateTask(ContactsRepository repository, ContactNumber number)
    {
        super();
        loader = repository;
        contact = number;
    }

    public final void run()
    {
        // Taking the same lock as the other repository tasks keeps these four refreshes from
        // interleaving with a full reload.
        synchronized(loader.lock)
        {
            loader.refreshContacts(contact);
            loader.refreshFavourites(contact);
            loader.refreshCachedPortrait(contact);
            loader.refreshCachedName(contact);
            loader.handler.sendEmptyMessage(3);
            return;
        }
    }
}
