package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.call.biz.CallEntity;
import com.huawei.xs.component.call.widget.XSPShowVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The video call screen: it places the video call and shows the video views once the call is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_CallVideoCallTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        // the ripple around the peer's portrait restarts itself for as long as the screen is up:
        // frames are drawn only for the time that a test lets pass
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop()
    {
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    private static void runFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        // one frame more releases what a layout asked for in the last instant holds back (see ACT_CallAudioCallTest)
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    @Test
    public void placesTheVideoCallAndShowsTheVideoOnceItIsUp()
    {
        // as the dial tab's video call opens it: the screen places the call itself
        Intent open = new Intent().putExtra("INTENT_PARAM_CALL_ENTITY", new CallEntity("+8613800000006", 102));
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, open).setup().get();
        runFor(100);
        screen.getSupportFragmentManager().executePendingTransactions();
        CallSession call = CallApi.getCurrentCall();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertNotNull((XSPShowVideo) screen.findViewById(ResourceIds.call_video_frame));
    }
}
