/*
 * Debounces group change notifications into a single delayed group reload on the repository's
 * handler.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;
import java.util.Observer;

final class GroupChangeObserver
    implements Observer
{

    GroupChangeObserver(ContactsRepository loader)
    {
        super();
        this.loader = loader;
    }

    public final void update(Observable observable, Object data)
    {
        if (data instanceof String && "com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED".equals((String)data)) { 
            if(loader.handler.hasMessages(4))
            {
                // Replacing the pending message means that changes at 0 and 600 ms give one load
                // at 1600 ms.
                loader.handler.removeMessages(4);
            }
            loader.handler.sendEmptyMessageDelayed(4, 1000L);
        }       
    }

    final ContactsRepository loader;
}
