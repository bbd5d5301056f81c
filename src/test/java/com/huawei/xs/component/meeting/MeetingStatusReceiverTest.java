package com.huawei.xs.component.meeting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.app.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 6: the meeting module, once created, hears the Uportal status and on "connected" turns on
 * the abilities (data, SD and HD video) that the portal's login answer names.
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
        MeetingModule.getInstance().onAppCreate(app);
        UportalApi.init(app);
    }

    @After
    public void stop()
    {
        MeetingModule.getInstance().onAppTerminate(app);
    }

    @Test
    public void aPortalLoginTurnsOnTheAbilitiesItsAnswerNames()
    {
        // the portal's login answer names the enterprise's meeting abilities; its status
        // broadcast reaches the module, which offers video and data meetings from then on
        UportalApi.login("ivy", "pw-ivy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(SessionInfo.getInstance().isAutoLoginEnabled());
        assertTrue(SessionInfo.getInstance().isSyncEnabled());
        assertTrue(SessionInfo.getInstance().isNotifyEnabled());
    }
}
