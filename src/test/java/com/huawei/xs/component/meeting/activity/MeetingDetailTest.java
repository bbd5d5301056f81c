package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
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

/**
 * Job 3: the detail screen, opened from the list with the meeting's id, fetches the meeting from
 * the server and shows its id and subject.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingDetailTest
{
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsTheFetchedMeeting()
    {
        Application app = RuntimeEnvironment.getApplication();
        MeetingTestSupport.logIn(app, "+8613900000001");
        MeetingManageApi.scheduleMeeting(new MeetingPartInfo("Budget", "+8675500000007", 0,
                System.currentTimeMillis() + 3600000L, 0, 0, 0, 0, "agenda", null));
        idle();
        MeetingApi api = MeetingApi.getInstance();
        api.init(app);
        api.listMeeting();
        idle();
        MeetingDetail day = (MeetingDetail) api.getMeetingList().get(api.getMeetingList().size() - 1);
        UCMeeting budget = (UCMeeting) day.getParticipants().get(day.getParticipants().size() - 1);
        api.destroy();

        Intent open = new Intent(app, ACT_UCMeetingDetail.class);
        open.putExtra("meetingId", budget.getMeetingId());
        open.putExtra("subMeetingId", budget.getSubMeetingId());
        ACT_UCMeetingDetail page = Robolectric.buildActivity(ACT_UCMeetingDetail.class, open).setup().get();
        idle();

        assertEquals(budget.getMeetingId(),
                ((XSPInfoItemView) page.findViewById(ResourceIds.meeting_id)).getContentView().getText().toString());
        assertEquals("Budget", page.meetingInfo.getName());
    }
}
