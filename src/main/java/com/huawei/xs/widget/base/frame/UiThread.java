package com.huawei.xs.widget.base.frame;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread to deal with UI work
 */
final class UiThread extends Thread {

    UiThread() {
        // do nothing
    }
    
    /**
     * Main entrance of thread
     */
    @Override
    public final void run() {
        setName("UIThread");
        // prepare() must come before new Handler(), which binds to this thread's looper. loop()
        // then blocks for the thread's lifetime.
        Looper.prepare();
        XSApplication.uiHandler = new Handler();
        Looper.loop();
    }
}
