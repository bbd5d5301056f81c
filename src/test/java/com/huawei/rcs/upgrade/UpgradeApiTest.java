package com.huawei.rcs.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.login.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class UpgradeApiTest
{
    private LocalBroadcasts results;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        results = new LocalBroadcasts(app, "com.huawei.rcs.upgrade.CHECK_RESULT");
    }

    @After
    public void stop()
    {
        results.stop();
    }

    @Test
    public void checkResultReachesTheApp()
    {
        assertEquals(0, UpgradeApi.checkNewVersion());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, results.last().getIntExtra("check_result", -1));
    }

    @Test
    public void firstFailureRetriesOnTheUpgradeServerAndSecondIsReported()
    {
        LoginApi.setConfig(1, Integer.MAX_VALUE, "dm.example.test");
        LoginApi.setConfig(91, Integer.MAX_VALUE, "upgrade.example.test");

        UpgradeManager.startUpgradeCheck(7);
        assertEquals("upgrade.example.test", LoginApi.getConfig(1, Integer.MAX_VALUE));
        assertEquals("dm.example.test", LoginApi.getConfig(91, Integer.MAX_VALUE));

        UpgradeManager.startUpgradeCheck(7);
        shadowOf(Looper.getMainLooper()).idle();

        boolean reported = false;
        for (Intent intent : results.received)
        {
            reported |= intent.getIntExtra("check_result", -1) == 7;
        }
        assertTrue(reported);
    }
}
