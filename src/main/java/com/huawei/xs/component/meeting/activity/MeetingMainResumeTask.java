/*
 * Restores a resumed share. A video call shows the document share in its video fragment, and then
 * the data fragment keeps its current layout.
 */
package com.huawei.xs.component.meeting.activity;

final class MeetingMainResumeTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainResumeTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
        if(main.isVideoCall)
            main.videoFragment.showDocShare();
        main.dataFragment.keepLayout();
    }
}
