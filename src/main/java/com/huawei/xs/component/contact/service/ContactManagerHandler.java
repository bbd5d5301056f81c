/*
 * Runs ContactManager's debounced messages on the looper of the thread that creates it.
 */
package com.huawei.xs.component.contact.service;

import android.os.Handler;
import android.os.Message;

final class ContactManagerHandler extends Handler
{

    final ContactManager manager;

    ContactManagerHandler(ContactManager manager)
    {
        super();
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // what=1 notifies ContactNotifier observers with a null argument.
        case 1: // '\001'
            ContactNotifier.getInstance().notifyObservers(null);
            return;

        // what=2 submits a contacts refresh, then a groups refresh; both run on the pool and may
        // finish in either order.
        case 2: // '\002'
            manager.loadContacts();
            manager.loadGroups();
            return;
        }
    }
}
