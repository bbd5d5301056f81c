/*
 * Checks that the detail screen shows a meeting as the server returns it. The test logs in,
 * schedules a meeting for 09:05 tomorrow lasting 90 minutes, and reads it back from the meeting
 * list to get its id and sub-id. It then opens the detail screen with those two extras. Each step
 * that waits on the server is followed by draining the main looper, so the replies are delivered
 * before the next read. Finally it compares the shown id, name, date, start time, length and
 * maximum attendees with what was scheduled.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * Job 3: the detail screen, opened from the list with the meeting's id, fetches the meeting from
 * the server and shows its id, subject, date, start time, length and most attendees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingDetailTest
{
    /**
     * Runs every task queued on the main looper, so posted replies and broadcasts reach their
     * receivers before the test goes on.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheFetchedMeeting()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // The start is tomorrow at 09:05:00.000. Zeroing the seconds and milliseconds keeps the
        // shown start time exactly "9 : 05".
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 5);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // 90 minutes should show as "1 Hour 30 Min", because the length is split into whole hours
        // and remaining minutes.
        MeetingTestSupport.scheduleMeeting("Budget", start.getTimeInMillis(), 90, 0, null);
        MeetingApi api = MeetingApi.getInstance();
        api.init(app);
        api.listMeeting();
        idle();
        // The meeting just scheduled is taken as the last meeting of the last day group in the
        // list.
        MeetingDetail day = (MeetingDetail) api.getMeetingList().get(api.getMeetingList().size() - 1);
        UCMeeting budget = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);
        // Only the id and sub-id are needed from the list, so the list API is released before the
        // detail screen opens.
        api.destroy();

        Intent open = new Intent(app, ACT_UCMeetingDetail.class);
        open.putExtra("meetingId", budget.getMeetingId());
        // The sub-id is passed along with the id as the detail screen's second extra.
        open.putExtra("subMeetingId", budget.getSubMeetingId());
        ACT_UCMeetingDetail page = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();

        assertEquals(budget.getMeetingId(),
                ((XSPInfoItemView) page.findViewById(ResourceIds.meeting_id)).getContentView().getText().toString());
        assertEquals("Budget", page.meetingInfo.getName());
        // The date reads day/month/year, with day and month padded to two digits (7 becomes 07).
        // Calendar.MONTH counts from 0, hence the +1.
        assertEquals(String.format("%02d/%02d/%d", start.get(Calendar.DATE), start.get(Calendar.MONTH) + 1,
                start.get(Calendar.YEAR)), content(page, ResourceIds.meeting_date));
        assertEquals("9 : 05", content(page, ResourceIds.meeting_start_time));
        assertEquals("1 Hour 30 Min", content(page, ResourceIds.meeting_time_length));
        // The expected value is 10 because scheduleMeeting always asks for 10 attendees at most.
        assertEquals("10", content(page, ResourceIds.meeting_maximum_attendees));
    }

    /**
     * Reads the text an XSPInfoItemView shows in its content view.
     */
    private static String content(ACT_UCMeetingDetail page, int item)
    {
        return ((XSPInfoItemView) page.findViewById(item)).getContentView().getText().toString();
    }
}
