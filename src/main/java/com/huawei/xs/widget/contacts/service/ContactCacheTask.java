package com.huawei.xs.widget.contacts.service;

final class ContactCacheTask
    implements Runnable
{

    final ContactLoader loader;

    private ContactCacheTask(ContactLoader contactloader)
    {
        super();
        loader = contactloader;
    }

    ContactCacheTask(ContactLoader contactloader, byte byte0)
    {
        this(contactloader);
    }

    public final void run()
    {
        // Rebuilds only the indexes, under the loader's lock, and then posts message 2.
        synchronized(loader.lock)
        {
            loader.rebuildIndexes();
            loader.handler.sendEmptyMessage(2);
            return;
        }
    }
}
