package com.huawei.xs.component.base.itf.call;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the search and selection screens that listen for native contact results. Screens
 * add their listener when they start and remove it when they are destroyed.
 */
public final class NativeContactManager {

    private static final NativeContactManager INSTANCE = new NativeContactManager();

    private static final List<CallListener> LISTENERS = new ArrayList<CallListener>();

    private NativeContactManager() {
    }

    public static NativeContactManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void addListener(CallListener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void removeListener(CallListener listener) {
        LISTENERS.remove(listener);
    }
}
