package com.huawei.rcs.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/**
 * Meetings in progress through MeetingBaseApi, with the conference server's events reaching the
 * app through the MeetingCallbackBroadcaster that MeetingBaseApi.initialize registers.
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
                "com.huawei.rcs.meeting.MEETING_STATUS_CHANGED");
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

    @Test
    public void loginInviteAndJoinedParticipant()
    {
        Meeting meeting = MeetingBaseApi.loginWithTmpPwd("M100", "bm", "123456");
        assertEquals("M100", meeting.getMeetingId());

        PartInviteItem[] parts = {new PartInviteItem("Bob", "+8613900000002", "bob@example.com", "bob")};
        assertEquals(0, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, "M100", parts)));
        // no meeting id, or nobody to invite
        assertEquals(1, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, "", parts)));
        assertEquals(1, MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, "M100", null)));

        long joined = SciXBuffer.XBufCreate("participantJoin");
        SciXBuffer.XBufAddStr(joined, 101, "M100");
        SciXBuffer.XBufAddLong(joined, 102, 7L);
        SciXBuffer.XBufAddStr(joined, 201, "+8613900000002");
        SciXBuffer.XBufAddStr(joined, 202, "Bob");
        SciXBuffer.XBufAddBool(joined, 216, true);
        server.sciMeetingCbParticipantJoin(joined);
        MeetingParticipant bob = (MeetingParticipant) last().getSerializableExtra("PARAM_PARTICIPANT");
        assertEquals(7L, bob.getParticipantId());
        assertEquals("+8613900000002", bob.getNumber());
        assertEquals("Bob", bob.getDisplayName());
        assertTrue(bob.isHost());

        long state = SciXBuffer.XBufCreate("confState");
        SciXBuffer.XBufAddStr(state, 101, "M100");
        SciXBuffer.XBufAddInt(state, 205, 2);
        server.sciMeetingCbConfStateChange(state);
        assertEquals("com.huawei.rcs.meeting.MEETING_STATUS_CHANGED", last().getAction());
        assertEquals(1, server.sciMeetingCbConfStateChange(0L));
    }
}
