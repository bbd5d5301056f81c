/*
 * Process-wide registry of SearchCallback objects keyed by an int type, created on the first
 * getInstance call. Registering a type again replaces its listener and keeps a single id entry for
 * it.
 */
package com.huawei.unico.map;

import android.util.SparseArray;

import java.util.ArrayList;

public final class ListenerRegistry {
    private static ListenerRegistry instance;
    private SparseArray listeners = new SparseArray();
    private ArrayList listenerIds = new ArrayList();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    private ListenerRegistry() {
    }

    // The listener is stored under the type that is passed
    public final void register(int type, SearchCallback listener) {
        listeners.put(type, listener);
        if (!listenerIds.contains(Integer.valueOf(type))) {
            listenerIds.add(Integer.valueOf(type));
        }
    }

    /**
     * Takes an Integer so that ArrayList.remove(Object) removes the value: unregister(1) drops the
     * id 1, not the element at index 1.
     */
    public final void unregister(Integer type) {
        listeners.remove(type.intValue());
        listenerIds.remove(type);
    }
}
