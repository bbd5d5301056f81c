/*
 * Turns message codes posted for the ContactsRepository into work. Codes 1 to 3 mark
 * ContactChangeNotifier as changed and send a contact, favourites or presence change string to its
 * observers. Code 4 runs loadGroupContacts, and other codes are ignored. Because it is built with
 * the no-argument Handler constructor, it runs on the Looper of the thread that created it.
 */
package com.huawei.xs.widget.contacts.service;

import android.os.Handler;
import android.os.Message;

final class ContactHandler
    extends Handler
{

    ContactHandler(ContactsRepository loader)
    {
        super();
        this.loader = loader;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            ContactChangeNotifier.getInstance().setChanged();
            ContactChangeNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.CONTACT_CHANGED");
            break;

        case 2:
            ContactChangeNotifier.getInstance().setChanged();
            ContactChangeNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.FAVOURITES_CONTACT_CHANGED");
            break;

        case 3:
        	ContactChangeNotifier.getInstance().setChanged();
            ContactChangeNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.CONTACT_PRESENCE_CHANGED");
        	break;
        case 4:
        	loader.loadGroupContacts();
        	break;
        default:
            return;
        }
    }

    final ContactsRepository loader;  
}
