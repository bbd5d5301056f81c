package com.huawei.xs.widget.base.frame;

import android.os.Handler;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * XSApplication extends from RCSApplication.<br>
 * 1. onCreate() calls super.onCreate() first, then starts the UI thread and calls initialize().<br>
 * 2. Put the initialization of the extending application in initialize().<br>
 * 3. After initialize(), the added lifecycle listeners are notified, see {@link AppLifecycleListener} for details.<br>
 */
public abstract class XSApplication extends RCSApplication {

    // Unified tag for app
    private final String tag = this.getClass().getName();

    // UI handler after application is created
    public static Handler uiHandler = null;

    // A list used to cascade the creation callback (AppLifecycleListener.onAppCreate) of this application.
    private List lifecycleListeners = new ArrayList();

    /**
     * The order matters. RCS starts first, then the UI thread, then initialize(), then the
     * listeners. uiHandler is assigned on the new thread, so it may still be null while
     * initialize() runs.
     */
    @Override
    public void onCreate() {
        long start = System.currentTimeMillis();

        // Call RCS onCreate() first
        super.onCreate();

        // Initialize UI
        new UiThread().start();

        // Initialize this application
        initialize();

        // Here we notify the lifecycle listener of this application if there is one added
        for (int i = 0; i < lifecycleListeners.size(); i++) {
            ((AppLifecycleListener) lifecycleListeners.get(i)).onAppCreate(this);
        }

        // Logs in milliseconds how long the whole of onCreate() took.
        LogHelper.logDebug(tag,
                "application onCreate over cost time == " + (System.currentTimeMillis() - start));
    }

    /**
     * This is only for emulator and will never get called on real devices.
     * 
     * @see android.app.Application#onTerminate()
     */
    @Override
    public void onTerminate() {
        // Listeners are told of termination after super.onTerminate() has already run.
        super.onTerminate();

        // Notify other modules that application will terminate
        for (int i = 0; i < lifecycleListeners.size(); i++) {
            ((AppLifecycleListener) lifecycleListeners.get(i)).onAppTerminate(this);
        }
    }

    /**
     * If an AppLifecycleListener is added, when onCreate() is called, the method onAppCreate() of listeners will also
     * be triggered for you. In some cases, it might be better to put some modules's initializing procedure in onAppCreate().
     * 
     * @param listener
     * @see AppLifecycleListener
     */
    protected final void addLifecycleListener(AppLifecycleListener listener) {
        // A listener gets onAppCreate() only if it is added before the loop in onCreate() runs,
        // for example from initialize(). A listener added later is only told of termination.
        lifecycleListeners.add(listener);
    }

    /**
     * Initialize this application. Called from onCreate() after the UI thread is started and before the
     * lifecycle listeners are notified.
     */
    public abstract void initialize();
}
