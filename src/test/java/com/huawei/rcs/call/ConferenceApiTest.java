/*
 * Tests conferences through ConferenceApi and MeetingApi after resetting the call layer and
 * logging in. A recorder collects the conference status, participant result and participant list
 * broadcasts. last() idles the main looper before returning the newest broadcast, so each read
 * through it sees the processed answers. The tests follow a conference from creation to end, check
 * how invitees' updates are reported, and check which meeting requests are refused.
 */
package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Three-party conferences through ConferenceApi, answered by the stand-in stack through the
 * ConferenceCallback that ConferenceApi.load registers, and conference calls into meetings
 * through MeetingApi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConferenceApiTest
{
    private static final String ANN = "+8613900000001";
    private static final String BOB = "+8613900000002";

    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallFixture.start(app);
        CallFixture.logIn("+8613800000000");
        // Only these three actions are recorded, in arrival order.
        events = new LocalBroadcasts(app, "com.huawei.rcs.call.CONF_STATUS_CHANGED",
                "com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT", "com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED");
    }

    @After
    public void stop()
    {
        events.stop();
        CallFixture.logOut();
    }

    /**
     * Idles first so posted answers are delivered, then returns the newest recorded broadcast, or
     * null if none has arrived.
     */
    private Intent last()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return events.last();
    }

    @Test
    public void conferenceConnectsReportsItsParticipantsAndEnds()
    {
        // The session is outgoing right after creation and is already registered under its id with
        // CallApi.
        CallSession conf = ConferenceApi.createConf(null, Arrays.asList(ANN, BOB));
        assertEquals(CallSession.STATUS_OUTGOING, conf.getSessionType());
        long id = conf.getCallId();
        assertSame(conf, CallApi.getCallById(id));

        // Called for its idle. Afterwards the conference is connected, and each invitee is
        // reported connected with error code 0, in invite order.
        last();
        assertTrue(ConferenceApi.isInConference());
        assertEquals(CallSession.STATUS_CONNECTED, conf.getSessionType());
        List<String> joined = new ArrayList<String>();
        for (Intent intent : events.received)
        {
            if ("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT".equals(intent.getAction()))
            {
                ConfParticipant participant = (ConfParticipant) intent.getSerializableExtra("conference_participant");
                assertEquals(ConfParticipant.CALL_CONF_PTPT_STATUS_CONNECTED, participant.getStatus());
                assertEquals(0, intent.getIntExtra("conference_participant_error_code", -1));
                joined.add(participant.getAccount().getNumber());
            }
        }
        assertEquals(Arrays.asList(ANN, BOB), joined);
        // The newest broadcast must be the participant list, holding both invitees.
        List list = (List) events.last().getSerializableExtra("conference_participant_list");
        assertEquals(2, list.size());
        // one conference at a time
        assertNull(ConferenceApi.createConf(null, Arrays.asList("+8613900000003")));

        // Ending must broadcast conference status 2 with error code 0, clear the conference flag
        // and drop the session from CallApi.
        conf.terminate();
        Intent ended = last();
        assertEquals(2, ended.getIntExtra("conference_status", -1));
        assertEquals(0, ended.getIntExtra("conference_error_code", -1));
        assertFalse(ConferenceApi.isInConference());
        assertNull(CallApi.getCallById(id));
    }

    @Test
    public void invitedParticipantLeavingIsAFailedInvitation()
    {
        CallSession conf = ConferenceApi.createConf(null, Arrays.asList(ANN, BOB));
        // before the server has answered, Bob leaves while still being invited
        ConferenceApi.receiveParticipantUpdate(conf.getCallId(), BOB,
                ConfParticipant.CALL_CONF_PTPT_STATUS_DISCONNECTED);
        // a participant that was never invited is ignored
        ConferenceApi.receiveParticipantUpdate(conf.getCallId(), "+8613900000009",
                ConfParticipant.CALL_CONF_PTPT_STATUS_CONNECTED);
        // One idle delivers both injected updates together with the later answers.
        last();
        // Each result is reduced to number:error code, so the order and codes of all reports are
        // compared in one list.
        List<String> reported = new ArrayList<String>();
        for (Intent intent : events.received)
        {
            if ("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT".equals(intent.getAction()))
            {
                ConfParticipant participant = (ConfParticipant) intent.getSerializableExtra("conference_participant");
                reported.add(participant.getAccount().getNumber() + ":"
                        + intent.getIntExtra("conference_participant_error_code", -1));
            }
        }
        // Bob's leave failed his invitation; only Ann joins afterwards
        assertEquals(Arrays.asList(BOB + ":1", ANN + ":0"), reported);
    }

    @Test
    public void meetingApiStartsConferenceCalls()
    {
        // Dials an access number with a meeting id and password, which yields an audio session
        // registered with CallApi.
        CallSession audio = MeetingApi.callAudioConf("+8675500000001", "4000", "123456");
        assertNotNull(audio);
        assertEquals(CallSession.TYPE_AUDIO, audio.getCallType());
        assertSame(audio, CallApi.getCallById(audio.getCallId()));

        List attendees = new ArrayList();
        attendees.add(new MeetingAttendee("Ann", ANN, 0, "1", 0, null));
        MeetingParams params = new MeetingParams("Weekly", "0", 8, 30L, 1, 0, 0, "en", "MOBILE", attendees, true, true,
                false, false, false, false, false, 0, 0);
        // The same params, holding one attendee, give a video session through the instant video
        // call.
        CallSession instant = MeetingApi.callVideoInstantConf("+8675500000001", params);
        assertEquals(CallSession.TYPE_VIDEO, instant.getCallType());
        // an empty attendee slot cancels the whole request
        attendees.add(null);
        // Null params are refused the same way, with no session returned.
        assertNull(MeetingApi.callAudioInstantConf("+8675500000001", params));
        assertNull(MeetingApi.callAudioInstantConf("+8675500000001", null));
    }
}
