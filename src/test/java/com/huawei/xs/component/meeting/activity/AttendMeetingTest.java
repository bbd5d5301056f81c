package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: joining by meeting id and password. A missing field is refused; a meeting in progress
 * opens the meeting screen with its id and access number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendMeetingTest
{
    @Before
    public void start()
    {
        MeetingTestSupport.logIn(RuntimeEnvironment.getApplication(), "+8613900000001");
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ACT_UCMeetingAttendMeeting open(String id, String password)
    {
        ACT_UCMeetingAttendMeeting page = Robolectric.buildActivity(ACT_UCMeetingAttendMeeting.class).setup().get();
        ((EditText) page.findViewById(ResourceIds.edt_meeting_id)).setText(id);
        ((EditText) page.findViewById(ResourceIds.edt_meeting_pwd)).setText(password);
        page.findViewById(ResourceIds.btn_attend_meeting).performClick();
        idle();
        return page;
    }

    @Test
    public void missingPasswordIsRefusedWithoutARequest()
    {
        ACT_UCMeetingAttendMeeting page = open("100001", "  ");

        assertEquals(page.getString(ComponentResourceIds.str_meeting_exception_meetingId_or_pwd_invalid_006_004),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void meetingInProgressOpensTheMeetingScreen()
    {
        // State 2: the meeting is in progress.
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo("Sync", "+8675500000009", 0,
                System.currentTimeMillis(), 2, 0, 0, 0, "agenda", null));
        idle();
        MeetingApi list = MeetingApi.getInstance();
        list.init(RuntimeEnvironment.getApplication());
        list.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) list.getMeetingList().get(list.getMeetingList().size() - 1);
        UCMeeting sync = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);

        ACT_UCMeetingAttendMeeting page = open(sync.getMeetingId(), "123456");

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN", started.getAction());
        MeetingCallInfo call = (MeetingCallInfo) started.getSerializableExtra("intent_param_call_entity");
        assertEquals(sync.getMeetingId(), call.meetingId);
        assertEquals("+8675500000009", call.accessNum);
        assertTrue(page.isFinishing());
        // the meetings tab, which opens this screen, keeps the list's receivers until it closes
        list.destroy();
    }
}
