package com.huawei.xs.component.meeting.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.meeting.MeetingTestSupport;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.widget.base.util.ToastHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The in-meeting screen's tests: "+8613900000002" schedules a meeting, then opens its meeting
 * screen as the join screen does; the screen calls in, and logs in to the meeting.
 */
final class MeetingMainFixture
{
    final Application app = RuntimeEnvironment.getApplication();
    private MeetingApi list;
    private ActivityController<ACT_UCMeetingMain> screen;

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's delayed participant refresh run. */
    static void idleRefresh()
    {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    ACT_UCMeetingMain openScheduledMeeting()
    {
        return openScheduledMeeting(0);
    }

    /** mediaType: the meeting's type as the meeting list gives it (0 audio, 1 video, 4 audio with data). */
    ACT_UCMeetingMain openScheduledMeeting(int mediaType)
    {
        return openScheduledMeeting(mediaType, null);
    }

    /** attendees: the meeting's scheduled attendees (Attendee), or null. */
    ACT_UCMeetingMain openScheduledMeeting(int mediaType, List attendees)
    {
        // the app's one shared toast is made afresh in each test's application
        ReflectionHelpers.setStaticField(ToastHelper.class, "toast", null);
        CallTestFixture.start(app);
        // as the app starts the call component, which keeps the calls the meeting rides on
        CallComponent.getInstance().onAppCreate(app);
        MeetingTestSupport.logIn(app, "+8613900000002");
        // under way since a minute ago, an hour long
        MeetingTestSupport.scheduleMeeting("Standup", System.currentTimeMillis() - 60000L, 60, mediaType, attendees);
        list = MeetingApi.getInstance();
        list.init(app);
        list.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) list.getMeetingList().get(list.getMeetingList().size() - 1);
        UCMeeting standup = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);

        Intent open = new Intent(app, ACT_UCMeetingMain.class);
        open.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
        open.putExtra("intent_param_call_entity",
                new MeetingCallInfo(standup.getMeetingId(), standup.getPassword(), standup.getAccessNumber(), true,
                        mediaType));
        screen = Robolectric.buildActivity(ACT_UCMeetingMain.class, open).setup();
        ACT_UCMeetingMain page = screen.get();
        for (int i = 0; i < 5; i++)
        {
            idle();
        }
        return page;
    }

    /** Closes the screen as the app does, which releases what the screen holds for the meeting. */
    void stop()
    {
        if (screen != null)
        {
            screen.pause().stop().destroy();
        }
        if (list != null)
        {
            list.destroy();
        }
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }
}
