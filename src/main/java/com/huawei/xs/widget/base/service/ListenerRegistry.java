/*
 * Keeps one shared registry of marker listeners keyed by int: a SparseArray maps each key to its
 * latest listener, while a list records each key once in the order it was first added.
 */
package com.huawei.xs.widget.base.service;

import android.util.SparseArray;

import java.util.ArrayList;

public final class ListenerRegistry {

    /** Singleton instance **/
    private static ListenerRegistry instance;
    
    /** Listeners **/
    private SparseArray listeners;
    
    /** Listener keys **/
    private ArrayList keys;

    /**
     * Get instance
     * 
     * @return
     */
    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private ListenerRegistry() {
        this.listeners = new SparseArray();
        this.keys = new ArrayList();
    }

    /**
     * Add a listener under the given key.
     */
    public final void addListener(int key, ListenerMarker listener) {
        this.listeners.put(key, listener);
        if (!keys.contains(key)) {
            this.keys.add(key);
        }
    }
    
    public final void removeListener(Integer key) {
        this.listeners.remove(key);
        // Passing an Integer makes this remove(Object), so the key is removed by value rather than
        // treated as an index.
        this.keys.remove(key);
    }
}
