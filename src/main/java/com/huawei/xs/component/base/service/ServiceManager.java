package com.huawei.xs.component.base.service;

import java.util.ArrayList;

/**
 * The left menu of the main screen, for everyone who may open or close it: the screen that holds
 * the menu adds a LifecycleListener, whose onShow opens it and onHide closes it. A title click on
 * a main tab shows the menu; going to settings, leaving a tab or a click handled in the menu hides
 * it.
 */
public final class ServiceManager {

    private static ServiceManager instance = null;

    private final ArrayList listeners = new ArrayList();

    private boolean shown = false;

    private ServiceManager() {
    }

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /**
     * A listener added twice is kept once.
     */
    public final synchronized void addListener(LifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final synchronized void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Shows the menu.
     */
    public final void execute() {
        shown = true;
        for (Object listener : snapshot()) {
            ((LifecycleListener) listener).onShow();
        }
    }

    /**
     * Hides the menu.
     */
    public final void stop() {
        shown = false;
        for (Object listener : snapshot()) {
            ((LifecycleListener) listener).onHide();
        }
    }

    /**
     * Hides the menu when it was last shown, else shows it.
     */
    public final void toggle() {
        if (shown) {
            stop();
        } else {
            execute();
        }
    }

    private synchronized ArrayList snapshot() {
        return new ArrayList(listeners);
    }
}
