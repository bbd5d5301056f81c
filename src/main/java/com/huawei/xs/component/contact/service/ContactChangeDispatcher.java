/*
 * Process-wide list of ContactListCallback listeners, reached through getInstance, which returns
 * the instance held by DispatcherHolder. notifyContactsAdded and notifyContactsRemoved hand the
 * same list to each registered listener in registration order.
 */
package com.huawei.xs.component.contact.service;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactChangeDispatcher
{

    private ArrayList listeners;

    /**
     * Lets DispatcherHolder build the single instance; the byte is ignored.
     */
    ContactChangeDispatcher(byte marker)
    {
        this();
    }

    public static ContactChangeDispatcher getInstance()
    {
        return DispatcherHolder.INSTANCE;
    }

    /**
     * private
     */
    private ContactChangeDispatcher()
    {
    }


    /**
     * 将联系人变化数据、通知刷新等传递给组件外界
     * */
    public final void addListener(ContactListCallback listener)
    {
        // The list is created lazily, so both notify methods treat null as no listeners; a
        // listener added twice is called twice.
        if (listeners == null) listeners = new ArrayList();
        listeners.add(listener);
    }

    public final void removeListener(ContactListCallback listener)
    {
        if (listeners != null) listeners.remove(listener);
    }

    public final void notifyContactsAdded(ArrayList contacts)
    {
        if (listeners != null)
        {
            // Iterates the live list, so a listener that adds or removes listeners inside its
            // callback makes the ArrayList iterator throw ConcurrentModificationException.
            Iterator iterator = listeners.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                ContactListCallback listener = (ContactListCallback)iterator.next();
                listener.onAdded(contacts);
            } while (true);
        }
    }

    public final void notifyContactsRemoved(ArrayList contacts)
    {
        if (listeners != null)
        {
            Iterator iterator = listeners.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                ContactListCallback listener = (ContactListCallback)iterator.next();
                listener.onRemoved(contacts);
            } while (true);
        }
    }
}
