/*
 * Lazily creates one shared Observable and makes setChanged public, so outside callers can mark a
 * change and then notify observers; without setChanged first, notifyObservers calls nobody.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

public final class ContactChangeNotifier extends Observable
{
    private static ContactChangeNotifier instance;

    public ContactChangeNotifier()
    {
    }

    public static ContactChangeNotifier getInstance()
    {
        if(instance == null)
            instance = new ContactChangeNotifier();
        return instance;
    }

    public final void setChanged()
    {
        super.setChanged();
    }

    public final void notifyObservers(Object obj)
    {
        super.notifyObservers(obj);
    }
}
