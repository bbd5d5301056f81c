/*
 * A Runnable that leaves the data meeting when data was initialised. It sets no closing flag and
 * does not clear the session, unlike ExitMeetingTask.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Looper;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;

final class PassiveExitTask implements Runnable
{
    final ACT_UCMeetingMain activity;

    PassiveExitTask(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void run()
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "-----passiveExitConf-----");
        // Looper.prepare throws if this thread already has a Looper, so the task must run on a
        // thread without one.
        Looper.prepare();
        if (activity.dataInitialized)
        {
            DataMeetingManager.getInstance().leaveMeeting();
        }
    }
}
