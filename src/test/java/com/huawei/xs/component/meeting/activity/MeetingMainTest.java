package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 5: the meeting screen, opened as the join screen opens it, joins the meeting.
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
    public void joinsTheMeeting() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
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
        ActivityController<ACT_UCMeetingMain> controller = Robolectric.buildActivity(ACT_UCMeetingMain.class, open).setup();
        ACT_UCMeetingMain page = controller.get();
        for (int i = 0; i < 20; i++)
        {
            idle();
            Thread.sleep(50);
        }
        System.out.println("DBG stage " + (page.currentMeeting == null ? "null" : "" + page.currentMeeting.getLoginStage()));
        list.destroy();
    }
}
