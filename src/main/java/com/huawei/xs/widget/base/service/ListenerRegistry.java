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
     * Add a listener. The listener is always stored under key 1, the given key is not used.
     */
    public final void addListener(int key, ListenerMarker listener) {
    	// Every listener is stored under key 1, so each add replaces the previous listener, and
    	// keys never holds more than one entry.
    	int realKey = 1;
        this.listeners.put(realKey, listener);
        if (!keys.contains(realKey)) {
            this.keys.add(realKey);
        }
    }
    
    /**
     * Because the key is an Integer, keys.remove() removes by value, not by index.
     */
    public final void removeListener(Integer key) {
        this.listeners.remove(key);
        this.keys.remove(key);
    }
}
