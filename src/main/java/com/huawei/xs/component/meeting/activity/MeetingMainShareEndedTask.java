/*
 * Tears down a finished share. A video call closes its desktop view and the data share is stopped.
 * The menu bar comes back only when no data share is still running.
 */
package com.huawei.xs.component.meeting.activity;

final class MeetingMainShareEndedTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainShareEndedTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        if(main.isVideoCall)
            main.videoFragment.closeDeskTop();
        main.dataFragment.stopDataShare();
        if(!main.dataFragment.isDataSharing())
            ACT_UCMeetingMain.showMenuBar(main);
    }
}
