/*
 * A Runnable that leaves the meeting. If data was initialised, it flags the activity as closing
 * and leaves the data meeting; in every case it then clears the call session.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;

final class ExitMeetingTask implements Runnable
{
    final ACT_UCMeetingMain activity;

    ExitMeetingTask(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void run()
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "-----exitMeeting-----");
        if (activity.dataInitialized)
        {
            // JoinDataMeetingResultTask reads this flag and leaves the data meeting again if a
            // join result comes in afterwards.
            activity.meetingClosing = true;
            DataMeetingManager.getInstance().leaveMeeting();
        }
        activity.clearCallSession();
    }
}
