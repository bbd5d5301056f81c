/*
 * Drives the schedule-meeting activity under Robolectric and checks it through what the user would
 * see. Each test logs in, saves a template on the meeting server, builds a fresh activity, writes
 * the form fragment's fields directly and clicks the schedule button. After every step that posts
 * work, idle() drains the main looper. Outcomes are read from the latest toast, from
 * isFinishing(), or from screens built afterward: the meetings tab and the detail activity. Dates
 * are computed relative to the current day, so no test depends on a fixed calendar date.
 */
package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Job 2: the schedule screen loads the server's template into the meeting form, refuses an empty
 * subject and a start in the past, and schedules a valid meeting, then closes; the meeting it
 * schedules is listed in the meetings tab on its day, with its subject and time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleMeetingTest
{
    /**
     * Runs before every test, so each activity the tests build finds a logged-in user and a stored
     * template; the idle() at its end lets work that createTemplate posts on the main looper
     * finish first.
     */
    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // The form is filled from a template as the form saves one: 10 attendees at most (its
        // duration), one hour long (its start time, in minutes).
        MeetingTemplate template = new MeetingTemplate();
        template.setSubject("Default");
        template.setDuration(10);
        template.setStartTime(60L);
        MeetingManageApi.createTemplate(template);
        idle();
    }

    /**
     * Runs every task queued on the main looper; server replies, toasts and fragment work posted
     * there reach the test only after this call.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptySubjectAndPastStartAreRefusedAndAValidMeetingIsScheduled()
    {
        // setup() takes the activity through create, start and resume; the idle() that follows
        // lets the template request complete.
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        // The template arrived, so the form fields hold its values before the test overwrites any
        // of them.
        assertTrue(page.hasTemplate);
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        EditText subject = form.subjectItem.getEditText();

        // The subject is checked while the date is still the form's own, so the subject toast is
        // the only expected refusal here.
        subject.setText("");
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_exception_subject_null_006_002),
                ShadowToast.getTextOfLatestToast());

        subject.setText("Retro");
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DATE, -1);
        // The form keeps a one-based month while Calendar.MONTH is zero-based, hence the +1; a
        // date in January gives 0 + 1 = 1.
        form.year = past.get(Calendar.YEAR);
        form.month = past.get(Calendar.MONTH) + 1;
        form.day = past.get(Calendar.DATE);
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_schedule_start_time_confirm),
                ShadowToast.getTextOfLatestToast());
        // A refused meeting leaves the screen open so the user can correct it.
        assertFalse(page.isFinishing());

        // A day ahead is in the future at any hour the form holds, just as a day back is in the
        // past at any hour.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        form.year = next.get(Calendar.YEAR);
        form.month = next.get(Calendar.MONTH) + 1;
        form.day = next.get(Calendar.DATE);
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_schedule_success_005_001),
                ShadowToast.getTextOfLatestToast());
        // A successful schedule closes the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void scheduledMeetingIsListedInTheMeetingsTabOnItsDayWithItsTime()
    {
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        form.subjectItem.getEditText().setText("Planning");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        form.year = day.get(Calendar.YEAR);
        form.month = day.get(Calendar.MONTH) + 1;
        form.day = day.get(Calendar.DATE);
        // A 14:30 start, which the tab must show as 14: 30 to 15: 30 once the template's hour is
        // added.
        form.hour = 14;
        form.minute = 30;
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertTrue(page.isFinishing());

        // A bare FragmentActivity hosts the meetings tab; commitNow attaches it at once, so
        // recordsView exists when it is read.
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        FRA_UCMeeting tab = new FRA_UCMeeting();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        ListView records = (ListView) tab.recordsView.findViewById(ResourceIds.rlv_meeting_records);
        ListAdapter days = records.getAdapter();
        View dayRow = null;
        // Stops at the first row whose tv_day equals the two-digit day of the meeting, for example
        // "05" on the 5th.
        for (int i = 0; i < days.getCount() && dayRow == null; i++)
        {
            // the list's header rows hold no day
            View row = days.getView(i, null, records);
            if (row.findViewById(ResourceIds.tv_day) != null
                    && text(row, ResourceIds.tv_day).equals(new SimpleDateFormat("dd", Locale.US).format(day.getTime())))
            {
                dayRow = row;
            }
        }
        // If no row matched, dayRow stays null and text() throws, which fails the test.
        assertEquals(new SimpleDateFormat("MM/yyyy", Locale.US).format(day.getTime()),
                text(dayRow, ResourceIds.tv_year_and_month));
        ListView meetings = (ListView) dayRow.findViewById(ResourceIds.lv_meetings);
        // Exactly one meeting is listed on that day, the one just scheduled.
        assertEquals(1, meetings.getAdapter().getCount());
        View meeting = meetings.getAdapter().getView(0, null, meetings);
        assertEquals("Planning", text(meeting, ResourceIds.tv_meeting_title));
        // an hour long, as the template gives it
        assertEquals("14: 30\u201315: 30", text(meeting, ResourceIds.tv_meeting_time_area));
        // Takes the host activity through pause, stop and destroy.
        main.pause().stop().destroy();
    }

    @Test
    public void theAutoInviteSettingDoesNotScheduleTheMeetingAllMuted()
    {
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        form.subjectItem.getEditText().setText("Kickoff");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        form.year = day.get(Calendar.YEAR);
        form.month = day.get(Calendar.MONTH) + 1;
        form.day = day.get(Calendar.DATE);
        // AUTO_INVITE was never set: the screen schedules with auto invite on
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertTrue(page.isFinishing());

        // Reads the meeting back through the MeetingApi singleton: after init and listMeeting,
        // idle() lets the list reply land, and getMeetingList then holds MeetingDetail days whose
        // participants are UCMeeting entries.
        MeetingApi api = MeetingApi.getInstance();
        api.init(RuntimeEnvironment.getApplication());
        api.listMeeting();
        idle();
        String id = null;
        // When no "Kickoff" meeting is found, id stays null and the detail screen is opened with a
        // null extra.
        for (Object date : api.getMeetingList())
        {
            for (Object meeting : ((MeetingDetail) date).getParticipants())
            {
                if ("Kickoff".equals(((UCMeeting) meeting).getTitle()))
                {
                    id = ((UCMeeting) meeting).getMeetingId();
                }
            }
        }
        // Releases what init set up before the detail activity is built.
        api.destroy();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ACT_UCMeetingDetail.class);
        // The detail activity finds the meeting by the "meetingId" extra.
        open.putExtra("meetingId", id);
        ACT_UCMeetingDetail detail = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();
        // the server keeps the meeting as scheduled, not muted for all
        assertEquals("Kickoff", detail.meetingInfo.getName());
        assertFalse(detail.meetingInfo.isMuted());
    }

    @Test
    public void theDateDialogOffersThisYearAndTheNext()
    {
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        // Clicking the date field opens a DatePickerDialog, which ShadowDialog returns as the
        // latest dialog.
        page.infoFragment.getView().findViewById(ResourceIds.meeting_date).performClick();

        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(picker.getMinDate());
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(picker.getMaxDate());
        // For a current year Y, the picker must run from January of Y to December of Y + 1.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year, min.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, min.get(Calendar.MONTH));
        assertEquals(year + 1, max.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, max.get(Calendar.MONTH));
    }

    @Test
    public void aMaximumTooLongForANumberIsRefusedWithTheRangeToast()
    {
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        form.subjectItem.getEditText().setText("Townhall");
        // The range toast the form shows when the attendee maximum is out of bounds.
        String tooMany = page.getString(ComponentResourceIds.str_meeting_show_schedule_participants_more_than_four_hundred);

        // eleven digits, more than an int holds
        form.attendeesEdit.setText("12345678901");
        // The toast appears as soon as the text is set, before any click.
        assertEquals(tooMany, ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts shows that the click below raises the toast again, rather
        // than the earlier one being read a second time.
        ShadowToast.reset();
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(tooMany, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    /**
     * Reads the text of a TextView inside a row; it throws if the row has no view with that id.
     */
    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
