package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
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

/**
 * Job 5: the meeting screen, opened as the join screen opens it, fetches a temporary password and
 * joins the meeting's audio by calling its access number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingMainTest
{
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinsTheMeetingAudioByItsAccessNumber()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        // as the app starts the call component, which keeps the calls the meeting rides on
        CallComponent.getInstance().onAppCreate(app);
        MeetingTestSupport.logIn(app, "+8613900000002");
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo("Standup", "+8675500000011", 0,
                System.currentTimeMillis(), 2, 0, 0, 0, "agenda", null));
        idle();
        MeetingApi list = MeetingApi.getInstance();
        list.init(app);
        list.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) list.getMeetingList().get(list.getMeetingList().size() - 1);
        UCMeeting standup = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);

        Intent open = new Intent(app, ACT_UCMeetingMain.class);
        open.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
        open.putExtra("intent_param_call_entity",
                new MeetingCallInfo(standup.getMeetingId(), "123456", "+8675500000011", true, 0));
        ACT_UCMeetingMain page = Robolectric.buildActivity(ACT_UCMeetingMain.class, open).setup().get();
        for (int i = 0; i < 5; i++)
        {
            idle();
        }

        // the temporary password is fetched, then the meeting's access number is called and answers
        CallSession call = CallApi.getCallById(page.callSession.getCallId());
        assertEquals("+8675500000011", call.getPeerAccount().getNumber());
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingControlMenu").isAdded());
        list.destroy();
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }
}
