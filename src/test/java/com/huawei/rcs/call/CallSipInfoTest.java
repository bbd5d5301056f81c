/*
 * Checks that SIP INFO on a connected meeting call comes back as a local
 * EVENT_CALL_CONN_INFO_REPORT broadcast carrying the call, the body type and the body. Setup
 * resets the call layer, logs in and records only that action. The test dials into a meeting,
 * sends an InformCapability XML body and inspects the body reported back.
 */
package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SIP INFO receive path: an INFO that arrives on a call is handed through the CallCallback
 * that CallApi registers and broadcast with its call and body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallSipInfoTest
{
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallFixture.start(app);
        CallFixture.logIn("+8613800000000");
        events = new LocalBroadcasts(app, "com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT");
    }

    @After
    public void stop()
    {
        events.stop();
        CallFixture.logOut();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConferenceInfoAnsweringTheCapabilityIsBroadcastWithItsCall()
    {
        // a meeting's access number is called with the meeting id and the temporary password
        CallSession call = MeetingApi.callAudioConf("+8675500000011", "100042", "654321");
        // After idling, the call is looked up again by id and must be connected before INFO is
        // sent.
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, CallApi.getCallById(call.getCallId()).getSessionType());

        call.sendInfo(CallSession.INFO_BODY_TYPE_APPLICATION, CallSession.INFO_BODY_MINOR_TYPE_XML,
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><mcml version=\"1.0\"><cmd>InformCapability</cmd>"
                + "<enableData>true</enableData></mcml>");
        idle();

        Intent info = events.last();
        // The session in the broadcast is matched to the call by id, not by identity.
        assertEquals(call.getCallId(), ((CallSession) info.getSerializableExtra("call_session")).getCallId());
        assertEquals(CallSession.INFO_BODY_TYPE_APPLICATION, info.getIntExtra("call_info_body_type", -1));
        String body = info.getStringExtra("call_info_body");
        // The reported body is not the one sent. It must carry the meeting id and password given
        // to callAudioConf as id and token elements.
        assertTrue(body, body.contains("<id>100042</id>") && body.contains("<token>654321</token>"));
    }
}
