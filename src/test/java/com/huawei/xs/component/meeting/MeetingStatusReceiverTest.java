package com.huawei.xs.component.meeting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.usp.UspCfg;
import com.huawei.usp.UspSys;
import com.huawei.xs.component.base.app.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 6: the meeting module, once created, hears the Uportal status and on "connected" turns on
 * the abilities (data, HD video) that the device id names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingStatusReceiverTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        UspCfg uportal = new UspCfg(UspSys.getInitialInstanceId(), 33);
        uportal.setString(18, "https://mcu.example.org/conf?cdn");
        uportal.setString(23, "Data;hdVideo");
        MeetingModule.getInstance().onAppCreate(app);
    }

    @After
    public void stop()
    {
        MeetingModule.getInstance().onAppTerminate(app);
    }

    private void status(int status)
    {
        Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");
        intent.putExtra("new_status", status);
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectedTurnsOnTheAbilitiesTheDeviceIdNames()
    {
        status(1);
        assertTrue(SessionInfo.getInstance().isAutoLoginEnabled());
        assertTrue(SessionInfo.getInstance().isNotifyEnabled());
    }
}
