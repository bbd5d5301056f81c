/*
 * Keeps one process-wide list of ContactChangeListener objects and passes each contact event to
 * all of them in registration order. The instance is created on the first getInstance call.
 */
package com.huawei.xs.component.base.itf.contact;

import java.util.ArrayList;
import java.util.List;

public final class ContactListenerManager {
    private static ContactListenerManager instance;
    private List<ContactChangeListener> listeners;

    private ContactListenerManager() {
        listeners = new ArrayList<ContactChangeListener>();
    }

    public static ContactListenerManager getInstance() {
        if (instance == null) {
            instance = new ContactListenerManager();
        }
        return instance;
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each event.
     */
    public final void addListener(ContactChangeListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ContactChangeListener listener) {
        // ArrayList.remove drops only the first matching entry.
        listeners.remove(listener);
    }

    /**
     * Iterates the live list; a listener that adds or removes listeners inside its callback makes
     * the for-each iterator throw ConcurrentModificationException.
     */
    public final void notifyContactsUpdated(String uri, int contactType) {
        for (ContactChangeListener mListener : listeners) {
            mListener.onContactsUpdated();
        }
    }

    public final void notifyContactsRemoved(int contactType) {
        for (ContactChangeListener mListener : listeners) {
            mListener.onContactsRemoved();
        }
    }
    
    public final void notifyContactsLoaded() {
        for (ContactChangeListener mListener : listeners) {
            mListener.onContactsLoaded();
        }
    }
}
