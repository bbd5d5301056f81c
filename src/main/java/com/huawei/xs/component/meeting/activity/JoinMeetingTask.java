/*
 * A Runnable that starts an instant conference by direct call. It shows the attending wait dialog,
 * logs the service id and subject, and sets call config 77. It then places an audio or video
 * instant conference and stores the returned session in activity.callSession.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.MeetingApi;
import com.huawei.rcs.call.MeetingParams;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.util.ActivityHelper;

final class JoinMeetingTask implements Runnable
{
    final ACT_UCMeetingMain activity;
    final MeetingParams callParams;

    JoinMeetingTask(ACT_UCMeetingMain main, MeetingParams params)
    {
        activity = main;
        callParams = params;
    }

    @Override
    public final void run()
    {
        activity.showWaitDialog(R.string.str_meeting_status_attending_007_002);
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "UC3.1 login--->step:1.start...Instant Conference Optimized, get callsession by direct call");
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "Uportal->" + UportalApi.getServiceId());
        // callParams may be null. It is dereferenced only for the log and is passed to MeetingApi
        // unchanged.
        if (callParams != null)
        {
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "meetingParams: [subject-->" + callParams.getSubject() + "] ");
        }
        CallApi.setConfig(77, Integer.MAX_VALUE, ActivityHelper.getConfigValue(activity.activity));
        // callType 0 selects an audio conference, and every other value selects video.
        if (activity.meetingInfo.callType == 0)
        {
            activity.callSession = MeetingApi.callAudioInstantConf(UportalApi.getServiceId(), callParams);
            return;
        }
        activity.callSession = MeetingApi.callVideoInstantConf(UportalApi.getServiceId(), callParams);
    }
}
