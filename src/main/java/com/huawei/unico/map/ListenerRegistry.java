package com.huawei.unico.map;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Lazily created singleton shared across the process.
 */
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

    // The listener is always stored under key 1, whatever type is passed
    public final void register(int type, SearchCallback listener) {
        listeners.put(1, listener);
        if (!listenerIds.contains(Integer.valueOf(1))) {
            listenerIds.add(Integer.valueOf(1));
        }
    }

    /**
     * Removing the boxed Integer calls remove(Object); an int would call remove(int) and delete by
     * position instead.
     */
    public final void unregister(Integer type) {
        listeners.remove(type.intValue());
        listenerIds.remove(type);
    }
}
