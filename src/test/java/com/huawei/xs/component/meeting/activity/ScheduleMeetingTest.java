package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingTemplate;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.MeetingTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Job 2: the schedule screen loads the server's template into the meeting form, refuses an empty
 * subject and a start in the past, and schedules a valid meeting, then closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleMeetingTest
{
    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        // The form is filled from a template: 10 attendees at most, one hour long.
        MeetingTemplate template = new MeetingTemplate();
        template.setSubject("Default");
        template.setDuration(10);
        template.setStartTime(3600L);
        MeetingManageApi.createTemplate(template);
        idle();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptySubjectAndPastStartAreRefusedAndAValidMeetingIsScheduled()
    {
        ACT_UCMeetingScheduleMeeting page = Robolectric.buildActivity(ACT_UCMeetingScheduleMeeting.class).setup()
                .get();
        idle();
        assertTrue(page.hasTemplate);
        FRA_UCMeetingInfoDetail form = page.infoFragment;
        EditText subject = form.subjectItem.getEditText();

        subject.setText("");
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_exception_subject_null_006_002),
                ShadowToast.getTextOfLatestToast());

        subject.setText("Retro");
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DATE, -1);
        form.year = past.get(Calendar.YEAR);
        form.month = past.get(Calendar.MONTH) + 1;
        form.day = past.get(Calendar.DATE);
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_schedule_start_time_confirm),
                ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        form.year = next.get(Calendar.YEAR);
        form.month = next.get(Calendar.MONTH) + 1;
        form.day = next.get(Calendar.DATE);
        page.findViewById(ResourceIds.btn_schedule_meeting).performClick();
        idle();
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_schedule_success_005_001),
                ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
