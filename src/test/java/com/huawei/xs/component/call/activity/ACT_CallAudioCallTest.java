package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The audio call screen as the dial tab opens it for an outgoing call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_CallAudioCallTest
{
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
    }

    @After
    public void stop()
    {
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /**
     * The ripple around the peer's portrait animates for as long as the screen is up, so the main
     * looper is run for a while rather than until it is empty.
     */
    private static void runFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void outgoingCallShowsTalkingAndHangsUp()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000005");
        ActivityController<ACT_CallAudioCall> controller = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).create().start().resume();
        runFor(500);
        ACT_CallAudioCall screen = controller.get();

        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        TextView status = (TextView) screen.findViewById(ResourceIds.tv_call_status);
        assertEquals("Talking", status.getText().toString());

        screen.findViewById(ResourceIds.ibtn_term_call).performClick();
        runFor(500);
        assertNull(CallApi.getCallById(call.getCallId()));
        assertTrue(screen.isFinishing());
    }
}
