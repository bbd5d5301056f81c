/*
 * Runnable that, holding the repository's lock, reloads contacts, favourites and recent lists,
 * caches favourite numbers again, and only after all four steps posts message 1 to the
 * repository's handler.
 */
package com.huawei.xs.widget.contacts.service;

final class ContactRefreshTask implements Runnable
{
    final ContactsRepository loader;

    ContactRefreshTask(ContactsRepository repository)
    {
        super();
        loader = repository;
    }

    ContactRefreshTask(ContactsRepository repository, byte byte0)
    {
        this(repository);
    }

    public final void run()
    {
        synchronized(loader.lock)
        {
            loader.loadContacts();
            loader.loadFavourites();
            loader.loadRecent();
            loader.cacheFavouriteNumbers();
            loader.handler.sendEmptyMessage(1);
            return;
        }
    }
}
