package com.huawei.xs.widget.contacts.service;

import com.huawei.rcs.contact.ContactNumber;

/**
 * Re-indexes a single changed contact without reloading the whole list.
 */
final class ContactUpdateTask implements Runnable
{
    final ContactLoader loader;

    private ContactNumber contact;

    public ContactUpdateTask(ContactLoader contactloader, ContactNumber contactnumber)
    {
        super();
        loader = contactloader;
        contact = contactnumber;
    }

    public final void run()
    {
        synchronized(loader.lock)
        {
            // Old index entries are removed before new ones are added, so stale keys for the
            // changed contact are gone before message 3 is sent.
            loader.removeContactIndexes(contact);
            loader.addContactIndexes(contact);
            loader.updateContactCache(contact);
            loader.notifyContactChanged(contact);
            loader.handler.sendEmptyMessage(3);
            return;
        }
    }
}
