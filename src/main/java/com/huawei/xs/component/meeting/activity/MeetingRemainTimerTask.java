/*
 * Timer step for the meeting's remaining time. Each run subtracts 10000 from remainingSeconds and
 * floors it at zero. It then records that the refresh timer has started and asks the time handler,
 * with message 100, to show the new value.
 */
package com.huawei.xs.component.meeting.activity;

import java.util.TimerTask;

import com.huawei.rcs.log.LogHelper;

final class MeetingRemainTimerTask extends TimerTask
{
    final ACT_UCMeetingMain main;

    MeetingRemainTimerTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        LogHelper.logDebug(ACT_UCMeetingMain.logTag, "refresh--->startRefreshRemain---currentRemain==" + main.remainingSeconds);
        main.remainingSeconds = main.remainingSeconds - 10000L;
        // For example, a remainder of 4000 would drop to -6000 and is clamped to 0.
        if(main.remainingSeconds < 0L)
            main.remainingSeconds = 0L;
        ACT_UCMeetingMain.markRefreshTimerStarted(main, true);
        if(main.remainingSeconds >= 0L)
            main.timeHandler.sendEmptyMessage(100);
    }
}
