/*
 * Checks that starting RCSApplication makes it the app context, initialises the login layer and
 * installs a CrashHandler as the default uncaught-exception handler. The crash check swaps the
 * application's defaultExceptionHandler for a recorder, so the test can see the exception passed
 * on and the crash flag written to preferences.
 */
package com.huawei.rcs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.rcs.login.LoginApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class RCSApplicationTest
{
    private Thread.UncaughtExceptionHandler before;

    @After
    public void restoreHandler()
    {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void startInitialisesTheClientAndRecordsCrashes()
    {
        RCSApplication app = (RCSApplication) RuntimeEnvironment.getApplication();
        assertSame(app, RCSApplication.getAppContext());
        assertTrue(LoginApi.isInitialized());

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        before = app.defaultExceptionHandler;
        final Throwable[] passedOn = new Throwable[1];
        app.defaultExceptionHandler = new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable ex)
            {
                passedOn[0] = ex;
            }
        };
        RuntimeException crash = new RuntimeException("crash");
        // Called directly rather than by throwing, so the test thread survives. The handler must
        // both forward the same Throwable and set crash_tag in setting_config.
        handler.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn[0]);
        assertTrue(app.getSharedPreferences("setting_config", Context.MODE_PRIVATE).getBoolean("crash_tag", false));
    }
}
