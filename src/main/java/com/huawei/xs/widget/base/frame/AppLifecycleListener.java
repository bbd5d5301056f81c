package com.huawei.xs.widget.base.frame;

import android.app.Application;

/**
 * Implement this interface and add it to {@link XSApplication} to be notified when the application is created and
 * terminated. See {@link XSApplication} for details.
 */
public interface AppLifecycleListener {
    /**
     * Notify modules that application is created
     * @param app
     */
    void onAppCreate(Application app);

    /**
     * Notify modules that application will terminate
     * @param app
     */
    void onAppTerminate(Application app);
}
