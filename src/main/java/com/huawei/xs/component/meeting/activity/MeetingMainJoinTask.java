/*
 * Joins a meeting by placing a conference call. It shows the attending wait dialog, sets call
 * config 77 from the activity's config value, and stores the returned session in callSession.
 * mediaType 0 places an audio conference and any other value places a video conference; both use
 * the meeting's access number, id and password.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.MeetingApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ActivityHelper;

final class MeetingMainJoinTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainJoinTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        main.showWaitDialog(ComponentResourceIds.str_meeting_status_attending_007_002);
        CallApi.setConfig(77, 0x7fffffff, ActivityHelper.getConfigValue(main.activity));
        if(main.meetingInfo.mediaType == 0)
            main.callSession = MeetingApi.callAudioConf(main.meetingInfo.accessNum, main.meetingInfo.meetingId, "true", main.meetingInfo.pwd);
        else
            main.callSession = MeetingApi.callVideoConf(main.meetingInfo.accessNum, main.meetingInfo.meetingId, "true", main.meetingInfo.pwd);
    }
}
