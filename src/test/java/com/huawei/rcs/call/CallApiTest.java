/*
 * Exercises CallApi and CallSession end to end. Each test resets the call layer, logs in and
 * records call status and invitation broadcasts. Incoming calls, talking and hold results are
 * injected by calling CallCallback methods directly. Each check on session state or broadcasts
 * follows an idle of the main looper. newStatuses reduces the recorded broadcasts to their
 * new_status values in arrival order.
 */
package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls through CallApi. The stand-in stack answers outgoing calls, hold and hang up through the
 * CallCallback that CallApi.initialize registers; incoming calls are given to that callback here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallApiTest
{
    /**
     * Used only to feed stack events into CallApi by calling its callback methods directly.
     */
    private final CallCallback stack = new CallCallback();
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallFixture.start(app);
        // the account is registered with the IMS server
        CallFixture.logIn("+8613800000000");
        // Registered after the reset and login, so events holds only broadcasts caused by the test
        // body.
        events = new LocalBroadcasts(app, "com.huawei.rcs.call.STATUS_CHANGED", "com.huawei.rcs.call.INVITATION");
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

    private List<Integer> newStatuses()
    {
        List<Integer> statuses = new ArrayList<Integer>();
        for (Intent intent : events.received)
        {
            if ("com.huawei.rcs.call.STATUS_CHANGED".equals(intent.getAction()))
            {
                // -1 marks a status broadcast that lacks the extra.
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
        assertSame(call, CallApi.getCurrentCall());

        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertEquals(CallSession.TYPE_AUDIO_OUTGOING, call.getDirection());

        call.terminate();
        idle();
        // Statuses arrive as 1, 3, 4, 0. The last broadcast's old_status, 4, is the status the
        // call held before ending, and the ended call is no longer found by its id.
        assertEquals(Arrays.asList(1, 3, 4, 0), newStatuses());
        assertEquals(4, events.last().getIntExtra("old_status", -1));
        assertNull(CallApi.getCallById(id));
    }

    @Test
    public void incomingVideoCallAnsweredAsAudioBecomesAnAudioCall()
    {
        // 77 is the call id that the later talking callback refers to. The number passed seventh
        // becomes the session's peer account.
        stack.sciCallCbIncoming(77L, true, false, true, "Ann", null, "+8613900000002", null, null);
        idle();
        Intent invitation = events.last();
        assertEquals("com.huawei.rcs.call.INVITATION", invitation.getAction());
        CallSession call = (CallSession) invitation.getSerializableExtra("call_session");
        assertEquals(CallSession.STATUS_INCOMING, call.getSessionType());
        assertEquals(CallSession.TYPE_VIDEO_MISSING, call.getDirection());
        assertEquals("+8613900000002", call.getPeerAccount().getNumber());

        // Accepting as audio and then talking with the flag false turns the direction into audio
        // incoming and the type into audio. Only one status, 4, is recorded, because the
        // invitation came on the other action.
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
        CallFixture.logOut();
        // The refused call still returns a session carrying the error code, but that session is
        // not kept for lookup by its id.
        CallSession call = CallApi.initiateVideoCall("+8613800000003");
        assertEquals(CallSession.ERRCODE_SERVER_DISCONNECTED, call.getErrorCode());
        assertNull(CallApi.getCallById(call.getCallId()));
    }

    @Test
    public void aRingingPhoneCallBlocksCallsUntilThePhoneIsIdle()
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ringing.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13700000000");
        app.sendBroadcast(ringing);
        idle();
        // reported even though the account is also logged out
        CallFixture.logOut();
        // The phone-call error is expected although the account is logged out, so the ringing
        // check takes precedence over registration.
        assertEquals(CallSession.ERRCODE_EXIST_CS_CALL, CallApi.initiateAudioCall("+8613800000005").getErrorCode());

        CallFixture.logIn("+8613800000000");
        Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        idle.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
        app.sendBroadcast(idle);
        idle();
        assertEquals(CallSession.ERRCODE_OK, CallApi.initiateAudioCall("+8613800000005").getErrorCode());
    }

    @Test
    public void holdResumeAndDtmfFollowTheStack()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000004");
        idle();
        // The hold and unhold answers are processed only after idling. STATUS_HOLD must show among
        // the broadcast statuses, and unhold returns the session to connected.
        call.hold();
        idle();
        assertTrue(newStatuses().contains(CallSession.STATUS_HOLD));
        call.unHold();
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());

        // only one key of 0-9, * and # is sent
        assertEquals(1, call.sendDtmf("12"));
        // A two-key string and a letter both return 1, while # returns 0.
        assertEquals(1, call.sendDtmf("A"));
        assertEquals(0, call.sendDtmf("#"));
        assertTrue(CallApi.getCallList().contains(call));
    }

    @Test
    public void aRefusedHoldLeavesTheCallConnected()
    {
        CallSession call = CallApi.initiateAudioCall("+8613800000006");
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());

        // the stack reports that the hold failed
        stack.sciCallCbHoldResult(call.getCallId(), 1);
        // The failed result arrives without any hold request, and the session must stay connected
        // rather than move to hold.
        idle();
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
    }

    @Test
    public void theCallersVideoSettingsAreApplied()
    {
        // Earlier log lines are cleared so the two setters' lines are entries 0 and 1 of the
        // CallApi tag.
        ShadowLog.clear();
        CallApi.setVideoLevel(2);
        CallApi.setAssistVideoEnable(false);
        // the values handed to the stack are the ones logged with the calls
        assertEquals("[API] setVideoLevel iVideoLevel:2", ShadowLog.getLogsForTag("CallApi").get(0).msg);
        assertEquals("[API] setAssistVideoEnable isEnable:false", ShadowLog.getLogsForTag("CallApi").get(1).msg);
    }
}
