package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /**
     * Lets the time pass, then one frame more: a layout asked for in the last instant (the call
     * time's timer ticks on a thread of its own, whenever it gets the CPU) holds back what is posted
     * after it, such as the stack's answer to a hang-up, until the next frame.
     */
    private static void runFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** The call screen's QoS popups still listening to the QoS reports. */
    private int qosPopupReceivers()
    {
        Map<String, List<Object>> actions = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app), "mActions");
        int count = 0;
        for (Object record : actions.getOrDefault("com.huawei.rcs.call.QOS_REPORT", new ArrayList<Object>()))
        {
            if (ReflectionHelpers.getField(record, "receiver").getClass().getSimpleName().equals("QosReportReceiver"))
            {
                count++;
            }
        }
        return count;
    }

    @Test
    public void outgoingCallShowsThePeerAndHangsUp()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000005");
        ActivityController<ACT_CallAudioCall> controller = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).setup();
        runFor(100);
        ACT_CallAudioCall screen = controller.get();

        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        TextView account = (TextView) screen.findViewById(ResourceIds.tv_contact_account);
        assertEquals("+8613800000005", account.getText().toString());

        screen.findViewById(ResourceIds.ibtn_term_call).performClick();
        runFor(100);
        assertNull(CallApi.getCallById(call.getCallId()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closedCallScreenStopsListeningToQosReports()
    {
        CallApi.initiateAudioCall("+8613800000005");
        ActivityController<ACT_CallAudioCall> controller = Robolectric.buildActivity(ACT_CallAudioCall.class,
                new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING")).setup();
        runFor(100);
        assertTrue(qosPopupReceivers() > 0);

        controller.get().findViewById(ResourceIds.ibtn_term_call).performClick();
        runFor(100);
        controller.pause().stop().destroy();
        assertEquals(0, qosPopupReceivers());
    }
}
