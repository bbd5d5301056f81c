/*
 * Tests two ways into a meeting. In the first, an intent built as a meeting notice builds it goes
 * to the entrance screen. The entrance must pass the notice's id, password, access number and
 * media type to the meeting screen inside a MeetingCallInfo, then finish. In the second, the user
 * logs in, starts the contacts and schedules a meeting with two invitees. The test then finds the
 * meeting in the list and opens its detail. Tapping the attendee item there starts the attendee
 * list, which should show three rows with the first invitee on top.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 4: the meeting entrance, opened from a meeting notice with the meeting's id, password and
 * access number, opens the meeting screen with them; the detail screen's attendee item opens the
 * list of the meeting's attendees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingEntranceTest
{
    /**
     * Drains the main looper so server replies are delivered before the next step reads them.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entranceOpensTheMeetingWithTheNoticesIdAndPassword()
    {
        // as a meeting notice's join button opens it
        Intent open = new Intent("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
        // The id, password and access number are read back below from the MeetingCallInfo the
        // meeting screen receives.
        open.putExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ID", "100042");
        open.putExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_PWD", "654321");
        open.putExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ACCESSNUM", "+8675500000003");
        open.putExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", 1);
        open.putExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 5);
        // Sets the intent's component alongside its action, so the intent names the entrance
        // screen directly.
        open.setClass(RuntimeEnvironment.getApplication(), ACT_UCMeetingEntrance.class);
        // setup() runs create, start and resume. The entrance starts the meeting screen during
        // these steps, which is why no idle is needed before reading it.
        ACT_UCMeetingEntrance entrance = Robolectric.buildActivity(ACT_UCMeetingEntrance.class, open).setup().get();

        Intent started = shadowOf(entrance).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN", started.getAction());
        MeetingCallInfo call = (MeetingCallInfo) started.getSerializableExtra("intent_param_call_entity");
        assertEquals("100042", call.meetingId);
        assertEquals("654321", call.pwd);
        assertEquals("+8675500000003", call.accessNum);
        // The media type of 1 given in the notice reaches the call unchanged.
        assertEquals(1, call.mediaType);
        // The entrance only hands the meeting on: it has finished by the time setup() returns.
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void detailOpensTheListOfTheMeetingsAttendees()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // as the app starts the contacts, which name the attendees
        ContactApi.init(app);
        List<Attendee> attendees = new ArrayList<Attendee>();
        // Each invitee has a display name, a SIP URI and a phone number. Ann is invited first.
        attendees.add(new Attendee("Ann", "sip:+8613900000005@example.com", null, null, null, "", "+8613900000005", 0));
        attendees.add(new Attendee("Bob", "sip:+8613900000006@example.com", null, null, null, "", "+8613900000006", 0));
        // Scheduled an hour ahead, with the two invitees passed through to MeetingPartInfo.
        MeetingTestSupport.scheduleMeeting("Review", System.currentTimeMillis() + 3600000L, 60, 0, attendees);
        MeetingApi api = MeetingApi.getInstance();
        api.init(app);
        api.listMeeting();
        idle();
        // Takes the first meeting of the first day group as the one just scheduled.
        MeetingDetail day = (MeetingDetail) api.getMeetingList().get(0);
        String id = ((UCMeeting) day.getParticipants().get(0)).getMeetingId();
        api.destroy();

        Intent open = new Intent(app, ACT_UCMeetingDetail.class);
        open.putExtra("meetingId", id);
        ACT_UCMeetingDetail detail = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();
        // The attendee item starts the list screen; the assertion checks that screen's class by
        // name.
        detail.findViewById(ResourceIds.meeting_attendees).performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(ACT_UCMeetingAttendsList.class.getName(), list.getComponent().getClassName());

        // The list screen is built from the exact intent the detail started.
        ACT_UCMeetingAttendsList page = Robolectric.buildActivity(ACT_UCMeetingAttendsList.class, list).setup().get();
        ListView members = (ListView) page.findViewById(ResourceIds.memberList);
        // the two invited and the scheduler, whom the detail adds
        assertEquals(3, members.getAdapter().getCount());
        // With no view to reuse, getView inflates a new row for position 0. That row is Ann, so
        // the invitees come before the scheduler.
        TextView first = (TextView) members.getAdapter().getView(0, null, members).findViewById(ResourceIds.tv_name);
        assertEquals("Ann", first.getText().toString());
    }
}
