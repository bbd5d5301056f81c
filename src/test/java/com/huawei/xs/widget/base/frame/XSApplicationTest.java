/*
 * Checks the start-up order of XSApplication through a subclass that Robolectric makes the test
 * application. Its initialize() records an event and adds two lifecycle listeners, AppBase and one
 * that records "created". The test reads the shared event list, checks that AppBase's set-up
 * already makes relative dates work, and waits for the static uiHandler to be set on a thread of
 * its own.
 */
package com.huawei.xs.widget.base.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Looper;

import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.widget.base.util.TimeFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = XSApplicationTest.FrameApp.class)
public class XSApplicationTest {

    /**
     * Static so that the application, created before the test method runs, and the test can share
     * it.
     */
    static final List<String> EVENTS = new ArrayList<String>();

    /** An application built on the frame, as the app's own is: modules join in initialize(). */
    public static class FrameApp extends XSApplication {
        @Override
        public void initialize() {
            EVENTS.add("initialize");
            addLifecycleListener(AppBase.getInstance());
            addLifecycleListener(new AppLifecycleListener() {
                @Override
                public void onAppCreate(Application context) {
                    EVENTS.add("created");
                }

                @Override
                public void onAppTerminate(Application context) {
                }
            });
        }
    }

    @Test
    public void startInitializesModulesThenTellsListenersAndRunsTheUiThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Exactly initialize then created: listeners added inside initialize() are told of
        // onAppCreate after it, and just once.
        assertEquals("[initialize, created]", EVENTS.toString());

        // AppBase, a listener, set up the relative date texts.
        assertEquals("Yesterday",
                TimeFormatUtil.formatRelativeDate(app, System.currentTimeMillis() - 24L * 3600L * 1000L));

        // uiHandler is set from another thread, so the test polls up to 100 times at 20 ms, about
        // 2 seconds, before asserting.
        for (int i = 0; i < 100 && XSApplication.uiHandler == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(XSApplication.uiHandler);
        // The handler's looper differs from the main looper, so its work runs on a separate
        // thread.
        assertNotSame(Looper.getMainLooper(), XSApplication.uiHandler.getLooper());

    }
}
