/*
 * Handles a paused share. A video call releases its video, then the data share is cleared and the
 * menu bar is shown.
 */
package com.huawei.xs.component.meeting.activity;

final class MeetingMainPauseTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainPauseTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        if(main.isVideoCall)
            main.videoFragment.releaseVideo();
        main.dataFragment.clearDataShare();
        ACT_UCMeetingMain.showMenuBar(main);
    }
}
