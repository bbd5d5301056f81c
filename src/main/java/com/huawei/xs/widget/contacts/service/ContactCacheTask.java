package com.huawei.xs.widget.contacts.service;

final class ContactCacheTask
    implements Runnable
{

    final ContactsRepository loader;

    ContactCacheTask(ContactsRepository repository)
    {
        super();
        loader = repository;
    }

    ContactCacheTask(ContactsRepository repository, byte byte0)
    {
        this(repository);
    }

    public final void run()
    {
        // Reloads the favourites, the recent lists and the cached favourite numbers, under the
        // loader's lock, and then posts message 2.
        synchronized(loader.lock)
        {
            loader.loadFavourites();
            loader.loadRecent();
            loader.cacheFavouriteNumbers();
            loader.handler.sendEmptyMessage(2);
            return;
        }
    }
}
