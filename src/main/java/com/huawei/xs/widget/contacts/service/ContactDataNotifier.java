package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

/**
 * Contact and favourite changes for ContactsRepository: a changed ContactNumber, the contacts or
 * favourites URI string, or a new Context.
 */
public final class ContactDataNotifier extends Observable
{
    private static ContactDataNotifier instance;

    public ContactDataNotifier()
    {
    }

    public static ContactDataNotifier getInstance()
    {
        if(instance == null)
            instance = new ContactDataNotifier();
        return instance;
    }

    /**
     * Observable.setChanged is protected, so this public override lets other classes mark a
     * change. notifyObservers does nothing unless a change has been marked first.
     */
    public final void setChanged()
    {
        super.setChanged();
    }

    public final void notifyObservers(Object obj)
    {
        super.notifyObservers(obj);
    }
}
