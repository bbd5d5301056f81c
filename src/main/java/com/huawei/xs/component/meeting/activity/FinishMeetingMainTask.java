/*
 * A Runnable that finishes the meeting main activity unless it is already finishing. It logs which
 * case occurred, so a repeated run never calls finish a second time.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.log.LogHelper;

final class FinishMeetingMainTask implements Runnable
{
    final ACT_UCMeetingMain activity;

    FinishMeetingMainTask(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void run()
    {
        if (activity.isFinishing())
        {
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "meeting--->finish act not delay");
        } else
        {
            LogHelper.logDebug(ACT_UCMeetingMain.logTag, "meeting--->finish act delay");
            activity.finish();
        }
    }
}
