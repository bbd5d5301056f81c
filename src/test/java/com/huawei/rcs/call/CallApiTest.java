package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.sci.SciSys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls through CallApi, with the stack's call events reaching CallApi2 through the CallCallback
 * that CallApi.initialize registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallApiTest
{
    private final CallCallback stack = new CallCallback();
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallFixture.start(app);
        // the account is registered with the IMS server
        SciSys.setServerLoginStatus(1);
        events = new LocalBroadcasts(app, "com.huawei.rcs.call.STATUS_CHANGED", "com.huawei.rcs.call.INVITATION");
    }

    @After
    public void stop()
    {
        events.stop();
        SciSys.setServerLoginStatus(0);
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Integer> newStatuses()
    {
        List<Integer> statuses = new ArrayList<Integer>();
        for (Intent intent : events.received)
        {
            if ("com.huawei.rcs.call.STATUS_CHANGED".equals(intent.getAction()))
            {
                statuses.add(intent.getIntExtra("new_status", -1));
            }
        }
        return statuses;
    }

    @Test
    public void outgoingAudioCallRingsTalksAndEnds()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000001");
        assertEquals(CallSession.ERRCODE_OK, call.getErrorCode());
        long id = call.getCallId();
        assertSame(call, CallApi.getCallById(id));

        stack.sciCallCbOutgoing(id);
        stack.sciCallCbAlerted(id, false, false);
        stack.sciCallCbTalking(id, false, null);
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertEquals(CallSession.TYPE_AUDIO_OUTGOING, call.getDirection());

        call.terminate();
        stack.sciCallCbTermed(id, 0, 0, 200, 16, "BYE", null);
        idle();
        assertEquals(Arrays.asList(1, 3, 4, 0), newStatuses());
        Intent ended = events.last();
        assertEquals(4, ended.getIntExtra("old_status", -1));
        assertEquals(200L, ended.getLongExtra("sip_status_code", -1));
        assertNull(CallApi.getCallById(id));
    }

    @Test
    public void incomingVideoCallAnsweredAsAudioBecomesAnAudioCall()
    {
        stack.sciCallCbIncoming(77L, true, false, true, "Ann", null, "+8613900000002", null, null);
        idle();
        Intent invitation = events.last();
        assertEquals("com.huawei.rcs.call.INVITATION", invitation.getAction());
        CallSession call = (CallSession) invitation.getSerializableExtra("call_session");
        assertEquals(CallSession.STATUS_INCOMING, call.getSessionType());
        assertEquals(CallSession.TYPE_VIDEO_MISSING, call.getDirection());
        assertEquals("+8613900000002", call.getPeerAccount().getNumber());

        call.accept(CallSession.TYPE_AUDIO);
        stack.sciCallCbTalking(77L, false, null);
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertEquals(CallSession.TYPE_AUDIO_INCOMING, call.getDirection());
        assertEquals(CallSession.TYPE_AUDIO, call.getCallType());
        assertEquals(Arrays.asList(4), newStatuses());
    }

    @Test
    public void callsAreRefusedWhileNotRegistered()
    {
        SciSys.setServerLoginStatus(0);
        CallSession call = CallApi.initiateVideoCall("+8613800000003");
        assertEquals(CallSession.ERRCODE_SERVER_DISCONNECTED, call.getErrorCode());
        assertNull(CallApi.getCallById(call.getCallId()));
    }

    @Test
    public void holdResumeAndDtmfFollowTheStack()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000004");
        long id = call.getCallId();
        stack.sciCallCbTalking(id, false, null);
        call.hold();
        stack.sciCallCbHoldResult(id, 0);
        idle();
        assertEquals(CallSession.STATUS_HOLD, call.getSessionType());
        call.unHold();
        stack.sciCallCbUnholdResult(id, 0);
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertEquals(Arrays.asList(4, 5, 4), newStatuses());

        // only one key of 0-9, * and # is sent
        assertEquals(1, call.sendDtmf("12"));
        assertEquals(1, call.sendDtmf("A"));
        assertEquals(0, call.sendDtmf("#"));
        assertTrue(CallApi.getCallList().contains(call));
    }
}
