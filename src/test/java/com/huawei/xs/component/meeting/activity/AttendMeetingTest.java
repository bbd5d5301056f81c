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

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.widget.base.util.ToastHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 4: joining by meeting id and password. A missing field is refused; a meeting in progress
 * opens the meeting screen with its id, the password given and the meeting's access number.
 * Attending from the detail of a meeting in progress opens the meeting screen, which calls in and
 * logs in to the meeting; the chair ending the meeting ends that call.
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
    public void meetingInProgressOpensTheMeetingScreenForItsPasswordOnly()
    {
        // the meeting has started: it is in progress
        MeetingTestSupport.scheduleMeeting("Sync", System.currentTimeMillis() - 60000L, 60, 0, null);
        MeetingApi list = MeetingApi.getInstance();
        list.init(RuntimeEnvironment.getApplication());
        list.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) list.getMeetingList().get(list.getMeetingList().size() - 1);
        UCMeeting sync = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);

        // a wrong password is refused: the meeting screen does not open
        ACT_UCMeetingAttendMeeting refused = open(sync.getMeetingId(), sync.getPassword() + "0");
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(refused.isFinishing());

        // its scheduler joins with the password the list gives him
        ACT_UCMeetingAttendMeeting page = open(sync.getMeetingId(), sync.getPassword());

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN", started.getAction());
        MeetingCallInfo call = (MeetingCallInfo) started.getSerializableExtra("intent_param_call_entity");
        assertEquals(sync.getMeetingId(), call.meetingId);
        assertEquals(sync.getPassword(), call.pwd);
        // it dials the meeting's access number
        assertEquals(sync.getAccessNumber(), call.accessNum);
        assertTrue(page.isFinishing());
        // the meetings tab, which opens this screen, keeps the list's receivers until it closes
        list.destroy();
    }

    @Test
    public void attendingFromTheDetailOfAMeetingInProgressJoinsIt()
    {
        Application app = RuntimeEnvironment.getApplication();
        // the app's one shared toast is made afresh in each test's application
        ReflectionHelpers.setStaticField(ToastHelper.class, "toast", null);
        CallTestFixture.start(app);
        // as the app starts the call component, which keeps the calls the meeting rides on
        CallComponent.getInstance().onAppCreate(app);
        MeetingTestSupport.logIn(app, "+8613900000001");
        MeetingTestSupport.scheduleMeeting("Review", System.currentTimeMillis() - 60000L, 60, 0, null);
        MeetingApi list = MeetingApi.getInstance();
        list.init(app);
        list.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) list.getMeetingList().get(list.getMeetingList().size() - 1);
        String id = ((UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1)).getMeetingId();
        list.destroy();

        Intent open = new Intent(app, ACT_UCMeetingDetail.class);
        open.putExtra("meetingId", id);
        ACT_UCMeetingDetail detail = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();
        detail.findViewById(ResourceIds.btn_attend_meeting).performClick();
        idle();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN", started.getAction());
        MeetingCallInfo call = (MeetingCallInfo) started.getSerializableExtra("intent_param_call_entity");
        assertEquals(id, call.meetingId);
        // its scheduler joins with the chairman password the detail shows
        assertEquals(((XSPInfoItemView) detail.findViewById(ResourceIds.meeting_chair_pwd)).getContentView().getText()
                .toString(), call.pwd);

        ActivityController<ACT_UCMeetingMain> screen = Robolectric.buildActivity(ACT_UCMeetingMain.class, started)
                .setup();
        for (int i = 0; i < 5; i++)
        {
            idle();
        }
        assertTrue(screen.get().loginFinished);
        assertEquals(id, screen.get().currentMeeting.getMeetingId());
        // the chair ends the meeting: the server ends the call to its access number
        long callId = screen.get().callSession.getCallId();
        screen.get().controlMenuFragment.getView().findViewById(ResourceIds.rl_meeting_control).performClick();
        screen.get().controlMenuFragment.getView().findViewById(ResourceIds.btn_meeting_end).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ResourceIds.btn_dialog_two).performClick();
        MeetingMainFixture.idleRefresh();
        assertNull(CallApi.getCallById(callId));
        screen.pause().stop().destroy();
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }
}
