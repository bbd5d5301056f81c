/*
 * Runnable that, when run, asks the given repository to query group contacts, taking no lock and
 * posting no handler message.
 */
package com.huawei.xs.widget.contacts.service;

final class ContactCleanupTask
    implements Runnable
{

    final ContactsRepository loader;

    ContactCleanupTask(ContactsRepository repository)
    {
        super();
        loader = repository;
    }

    ContactCleanupTask(ContactsRepository repository, byte byte0)
    {
        this(repository);
    }

    public final void run()
    {
        loader.queryGroupContacts();
    }
}
