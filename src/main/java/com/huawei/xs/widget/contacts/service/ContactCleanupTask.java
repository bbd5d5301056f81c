package com.huawei.xs.widget.contacts.service;

final class ContactCleanupTask
    implements Runnable
{

    final ContactsRepository loader;

    ContactCleanupTask(ContactsRepository contactloader)
    {
        super();
        loader = contactloader;
    }

    ContactCleanupTask(ContactsRepository contactloader, byte byte0)
    {
        this(contactloader);
    }

    /**
     * Unlike the other loader tasks, this one does not take the loader's lock.
     */
    public final void run()
    {
        loader.queryGroupContacts();
    }
}
