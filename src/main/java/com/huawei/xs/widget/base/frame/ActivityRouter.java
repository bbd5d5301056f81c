package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * Routes calls to the ActivityHandler registered under the simple name of a class.
 */
public final class ActivityRouter {

    // singleton class
    private static ActivityRouter instance = null;

    // handler array
    private HashMap handlers = null;

    /**
     * Get instance
     * 
     * @return
     */
    public static ActivityRouter getInstance() {
        // The instance is created lazily on the first call, without locking.
        if (instance == null) {
            instance = new ActivityRouter();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private ActivityRouter() {
        this.handlers = new HashMap();
    }

    /**
     * add activity handler
     * 
     * @param clazz
     * @param handler
     */
    public final void register(Class clazz, ActivityHandler handler) {
        if (clazz != null) {
            // Handlers are keyed by simple name, so classes with the same simple name in different
            // packages share one slot, and the later registration wins. A null class is ignored.
            this.handlers.put(clazz.getSimpleName(), handler);
        }
    }

    /**
     * delete activity handler
     * 
     * @param clazz
     */
    public final void unregister(Class clazz) {
        if (clazz != null && this.handlers.containsKey(clazz.getSimpleName())) {
            this.handlers.remove(clazz.getSimpleName());
        }
    }

    /**
     * call activity handler
     * 
     * @param handlerClazz
     */
    public final void dispatch(Class handlerClazz, Activity sender, Intent intent) {
        // A class with no registered handler is silently skipped. A null handlerClazz throws here.
        if (this.handlers.containsKey(handlerClazz.getSimpleName())) {
            ActivityHandler handler = (ActivityHandler) handlers.get(handlerClazz.getSimpleName());
            handler.handle(sender, intent);
        }
    }
}
