package com.huawei.rcs.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.sci.SciXBuffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Meetings in progress through MeetingBaseApi. The stand-in conference server answers through the
 * MeetingCallbackBroadcaster that MeetingBaseApi.initialize registers; a state change of a given
 * shape is handed to it here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingBaseApiTest
{
    private final MeetingCallbackBroadcaster server = new MeetingCallbackBroadcaster();
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, MeetingBaseApi.initialize(app));
        events = new LocalBroadcasts(app, "com.huawei.rcs.meeting.PARTICIPANT_JOIN",
                "com.huawei.rcs.meeting.MEETING_STATUS_CHANGED", "com.huawei.rcs.meeting.SCHEDULE_MEETING_RSP",
                "com.huawei.rcs.meeting.EVENT_MEETING_GET_TEMP_PASSWORD_RSP");
    }

    @After
    public void stop()
    {
        events.stop();
    }

    private Intent last()
    {
        shadowOf(Looper.getMainLooper()).idle();
        return events.last();
    }

    /**
     * The meeting server takes a meeting's guest password for a temporary password (the login
     * token), refuses a wrong one, and logs in only with a token it gave for that meeting.
     */
    @Test
    public void loginWithTheTokenOfTheMeetingsPasswordThenInviteAndCurrentParticipants()
    {
        // under way since a minute ago, an hour long; the answer carries its passwords (chair, guest)
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo("Sync", String.valueOf(System.currentTimeMillis() - 60000L),
                25, 60L, 8, 0, 0, 0, "en-US", null));
        MeetingPartInfo scheduled = (MeetingPartInfo) last().getSerializableExtra("PARAM_MEETING_INFO");
        String id = scheduled.getTitle();

        MeetingBaseApi.getTempPwd(id, scheduled.getOrganizer() + "9", null);
        assertEquals(1, last().getIntExtra("PARAM_MEETING_RESULT_CODE", -1));
        MeetingBaseApi.getTempPwd(id, scheduled.getOrganizer(), null);
        Intent answer = last();
        assertEquals(0, answer.getIntExtra("PARAM_MEETING_RESULT_CODE", -1));
        String token = answer.getStringExtra("PARAM_MEETING_TEMP_PASSWORD");

        // a token the server did not give for it logs nobody in
        MeetingBaseApi.loginWithTmpPwd(id, token + "9", "123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MeetingBaseApi.getCurParts(id));

        Meeting meeting = MeetingBaseApi.loginWithTmpPwd(id, token, "123456");
        assertEquals(id, meeting.getMeetingId());
        shadowOf(Looper.getMainLooper()).idle();

        PartInviteItem[] parts = {new PartInviteItem("Bob", "+8613900000002", "bob@example.com", "bob")};
        // no meeting id, or nobody to invite
        assertEquals(1, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, "", parts)));
        assertEquals(1, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, id, null)));
        assertEquals(0, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, id, parts)));
        MeetingParticipant bob = (MeetingParticipant) last().getSerializableExtra("PARAM_PARTICIPANT");
        assertEquals("+8613900000002", bob.getNumber());
        assertFalse(bob.isHost());

        List current = MeetingBaseApi.getCurParts(id);
        assertEquals(2, current.size());
        assertEquals("+8613900000002", ((MeetingParticipant) current.get(1)).getPhoneNumber());
    }

    /** Only the meeting's chair locks it: a guest's lock is refused. */
    @Test
    public void aGuestsLockIsRefused()
    {
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo("Sync", String.valueOf(System.currentTimeMillis() - 60000L),
                25, 60L, 8, 0, 0, 0, "en-US", null));
        MeetingPartInfo scheduled = (MeetingPartInfo) last().getSerializableExtra("PARAM_MEETING_INFO");
        // the guest password's token
        MeetingBaseApi.getTempPwd(scheduled.getTitle(), scheduled.getOrganizer(), null);
        Meeting meeting = MeetingBaseApi.loginWithTmpPwd(scheduled.getTitle(),
                last().getStringExtra("PARAM_MEETING_TEMP_PASSWORD"), "123456");
        LocalBroadcasts locked = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
                "com.huawei.rcs.meeting.LOCK_MEETING_RSP");

        meeting.lock();
        shadowOf(Looper.getMainLooper()).idle();
        MeetingEventInfo answer = (MeetingEventInfo) locked.last().getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
        assertEquals(1, answer.getResultCode());
        locked.stop();
    }

    @Test
    public void conferenceStateChangeIsBroadcastAsTheMeeting()
    {
        long state = SciXBuffer.XBufCreate("confState");
        SciXBuffer.XBufAddStr(state, 101, "M100");
        SciXBuffer.XBufAddInt(state, 205, 3);
        assertEquals(0, server.sciMeetingCbConfStateChange(state));
        Meeting meeting = (Meeting) last().getSerializableExtra("PARAM_MEETING_INFO");
        assertEquals("M100", meeting.getMeetingId());
        assertEquals(3, meeting.getLoginStage());
        assertEquals(1, server.sciMeetingCbConfStateChange(0L));
    }
}
