/*
 * Drives meeting management through MeetingManageApi and reads each answer back as a local
 * broadcast. Each test calls last(), which idles the main looper and returns the newest intent
 * among the schedule, list and remove responses. The first test makes a full round trip: schedule
 * a meeting, find it again through listMeeting, remove it, and confirm it is no longer listed. The
 * other tests build SciXBuffer replies by hand and feed them straight to a MeetingManageCallback.
 * This checks how list pages, empty pages, failed lists and failed manage replies become broadcast
 * extras.
 */
package com.huawei.rcs.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Meeting management through MeetingManageApi. The stand-in meeting server answers through the
 * MeetingManageCallback that MeetingBaseApi.initialize registers; list replies of a given shape are
 * handed to that callback here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingManageTest
{
    /**
     * A callback of its own, used only to hand in replies built by the tests; the live one is the
     * one MeetingBaseApi.initialize registers.
     */
    private final MeetingManageCallback server = new MeetingManageCallback();
    private LocalBroadcasts events;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before any MeetingManageApi call so that the server answers come back through
        // the registered callback.
        MeetingBaseApi.initialize(app);
        // Registered after initialize and stopped in stop(), so each test sees only the responses
        // raised during that test.
        events = new LocalBroadcasts(app, "com.huawei.rcs.meeting.SCHEDULE_MEETING_RSP",
                "com.huawei.rcs.meeting.LIST_MEETING_RSP", "com.huawei.rcs.meeting.REMOVE_MEETING_RSP");
    }

    @After
    public void stop()
    {
        events.stop();
    }

    private Intent last()
    {
        // Answers are delivered through the main looper, so it is drained before the newest intent
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return events.last();
    }

    private static List<MeetingListCondition> notDestroyed()
    {
        List<MeetingListCondition> conditions = new ArrayList<MeetingListCondition>();
        // One condition, state unequal to "Destroyed", so removed meetings drop out of the list.
        conditions.add(new MeetingListCondition(MeetingListCondition.MEETING_LIST_CONDITION_KEY_TYPE_STATE, "Destroyed",
                MeetingListCondition.MEETING_MATCH_TYPE_UNEQUAL));
        return conditions;
    }

    /**
     * The meeting is sent as the schedule screen fills it: the start (epoch ms) as the number, the
     * length in minutes as the start time, the most attendees as the state, the type as the volume.
     * The answer gives it back the same way, the list item as the list reads it.
     */
    @Test
    public void scheduledMeetingComesBackWithItsAttendeesAndIsListedUntilRemoved()
    {
        List<Attendee> attendees = new ArrayList<Attendee>();
        attendees.add(new Attendee("Ann", "+8613900000001", null, null, null, "ann@example.com", "ann", 1));
        // An hour from now, so the meeting is still upcoming when it is listed and reports status
        // 0.
        long start = System.currentTimeMillis() + 3600000L;
        MeetingPartInfo request = new MeetingPartInfo("Weekly", String.valueOf(start), 25, 90L, 8, 4, 0, 0,
                "en-US", attendees);
        // A null meeting is refused at once with result 1 and sends nothing.
        assertEquals(1, MeetingManageApi.scheduleMeeting(null));
        assertEquals(0, MeetingManageApi.scheduleMeeting(request));

        Intent scheduled = last();
        assertEquals("com.huawei.rcs.meeting.SCHEDULE_MEETING_RSP", scheduled.getAction());
        assertEquals(0, scheduled.getIntExtra("PARAM_MEETING_RESULT_CODE", -1));
        MeetingPartInfo meeting = (MeetingPartInfo) scheduled.getSerializableExtra("PARAM_MEETING_INFO");
        // The answer carries the server's meeting id in the title field, so the id used for the
        // list and remove steps is read from there.
        String meetingId = meeting.getTitle();
        assertEquals(String.valueOf(start), meeting.getNumber());
        assertEquals(90L, meeting.getStartTime());
        assertEquals(8, meeting.getState());
        assertEquals(4, meeting.getVolume());
        Attendee ann = (Attendee) meeting.getParticipants().get(0);
        assertEquals("Ann", ann.getName());
        assertEquals("+8613900000001", ann.getNumber());
        assertEquals("ann@example.com", ann.getEmail());
        assertEquals(1, ann.getRole());

        MeetingListItem item = listed(meetingId);
        assertEquals("Weekly", item.getSubject());
        assertEquals(String.valueOf(start), item.getStartTime());
        assertEquals(90, item.getDuration());
        assertEquals(4, item.getMediaType());
        assertEquals(0, item.getStatus());
        // The password shown in the list item is the value the schedule answer gave back as
        // organizer.
        assertEquals(meeting.getOrganizer(), item.getPassword());
        // The access number is issued by the server, so it must differ from the start time that
        // the request sent as its number.
        assertFalse(item.getAccessNumber().equals(meeting.getNumber()));
        assertEquals(0, MeetingManageApi.removeMeeting(meetingId));
        assertEquals("com.huawei.rcs.meeting.REMOVE_MEETING_RSP", last().getAction());
        // After removal, listed() walks the whole first page and finds no match, so it returns
        // null.
        assertNull(listed(meetingId));
    }

    /** The listed meeting of the given id, or null. */
    private MeetingListItem listed(String meetingId)
    {
        // Page 1 of up to 20 meetings, using the notDestroyed() condition; the request itself must
        // be accepted with 0.
        assertEquals(0, MeetingManageApi.listMeeting(new MeetingListResult(7, false, notDestroyed(), 1, 20, false)));
        MeetingPageInfo page = (MeetingPageInfo) last().getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
        // An empty page has null items rather than an empty list, as
        // listReplyPageCarriesItsMeetingsAndPaging checks.
        if (page.getItems() != null)
        {
            for (Object item : page.getItems())
            {
                if (((MeetingListItem) item).getMeetingId().equals(meetingId))
                {
                    return (MeetingListItem) item;
                }
            }
        }
        return null;
    }

    @Test
    public void listRequestNeedsConditions()
    {
        List<MeetingListCondition> none = new ArrayList<MeetingListCondition>();
        // An empty condition list is refused with 1 before any request goes out.
        assertEquals(1, MeetingManageApi.listMeeting(new MeetingListResult(7, false, none, 1, 20, false)));
        List<MeetingListCondition> withNull = notDestroyed();
        // One null among otherwise valid conditions also makes the request refused.
        withNull.add(null);
        assertEquals(1, MeetingManageApi.listMeeting(new MeetingListResult(7, false, withNull, 1, 20, false)));
    }

    @Test
    public void listReplyPageCarriesItsMeetingsAndPaging()
    {
        // The reply is built field by field: tag 106 holds the result code, and the boolean at tag
        // 3 is what hasMore() reports.
        long reply = SciXBuffer.XBufCreate("listReply");
        SciXBuffer.XBufAddInt(reply, 106, 0);
        SciXBuffer.XBufAddInt(reply, 0, 25);
        SciXBuffer.XBufAddInt(reply, 1, 2);
        SciXBuffer.XBufAddBool(reply, 3, true);
        SciXBuffer.XBufAddInt(reply, 226, 2);
        String[] ids = {"M1", "M2"};
        String[] subjects = {"Weekly", "Review"};
        for (int i = 0; i < 2; i++)
        {
            // The item fields repeat once per meeting in order, and the page splits them into
            // items in that order.
            SciXBuffer.XBufAddStr(reply, 101, ids[i]);
            SciXBuffer.XBufAddStr(reply, 216, subjects[i]);
            // For i = 1 this gives start 2000, status 2 and duration 60, the values asserted on
            // the second item.
            SciXBuffer.XBufAddLong(reply, 213, 1000L * (i + 1));
            SciXBuffer.XBufAddInt(reply, 214, i + 1);
            SciXBuffer.XBufAddInt(reply, 218, 30 * (i + 1));
        }
        // The reply is handed straight to the callback, so nothing is sent and only the broadcast
        // it raises is checked.
        server.sciMeetingCbQueryConferenceListFinish(reply);

        MeetingPageInfo page = (MeetingPageInfo) last().getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
        assertEquals(2, page.getCount());
        assertTrue(page.hasMore());
        MeetingListItem second = (MeetingListItem) page.getItems().get(1);
        assertEquals("M2", second.getMeetingId());
        assertEquals("Review", second.getSubject());
        // A start time sent as a long comes out in the list item as its decimal string.
        assertEquals("2000", second.getStartTime());
        assertEquals(2, second.getStatus());
        assertEquals(60, second.getDuration());

        long empty = SciXBuffer.XBufCreate("emptyReply");
        SciXBuffer.XBufAddInt(empty, 106, 0);
        // A reply with only a success code gives a page whose hasMore is false and whose items are
        // null.
        server.sciMeetingCbQueryConferenceListFinish(empty);
        MeetingPageInfo emptyPage = (MeetingPageInfo) last().getSerializableExtra("PARAM_MEETING_LIST_MEETING_RESULT");
        assertFalse(emptyPage.hasMore());
        assertNull(emptyPage.getItems());

        long failed = SciXBuffer.XBufCreate("failedReply");
        // A nonzero code at tag 106 is passed through as the result code, and no page extra is
        // attached.
        SciXBuffer.XBufAddInt(failed, 106, 3);
        server.sciMeetingCbQueryConferenceListFinish(failed);
        Intent failure = last();
        assertEquals(3, failure.getIntExtra("PARAM_MEETING_RESULT_CODE", -1));
        assertFalse(failure.hasExtra("PARAM_MEETING_LIST_MEETING_RESULT"));
    }

    /** A manage reply that reports its failure only in the status code is a failure. */
    @Test
    public void aManageReplyFailedByItsStatusCodeIsReportedFailed()
    {
        long refused = SciXBuffer.XBufCreate("removeReply");
        // Tag 106 is 0 here, yet the answer must still be reported as failed with result 1,
        // because the failure comes from the other fields.
        SciXBuffer.XBufAddInt(refused, 104, 33);
        SciXBuffer.XBufAddInt(refused, 105, 1);
        SciXBuffer.XBufAddInt(refused, 106, 0);
        server.sciMeetingCbManageOptFinish(refused);
        Intent answer = last();
        // The fields of the reply alone decide that it is answered as a remove response.
        assertEquals("com.huawei.rcs.meeting.REMOVE_MEETING_RSP", answer.getAction());
        assertEquals(1, answer.getIntExtra("PARAM_MEETING_RESULT_CODE", -1));
    }
}
