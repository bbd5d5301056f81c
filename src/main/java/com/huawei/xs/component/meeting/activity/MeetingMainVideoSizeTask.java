package com.huawei.xs.component.meeting.activity;

final class MeetingMainVideoSizeTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final int width;
    final int height;

    MeetingMainVideoSizeTask(ACT_UCMeetingMain meetingMain, int width, int height)
    {
        main = meetingMain;
        this.width = width;
        this.height = height;
    }

    public final void run()
    {
        // Passes width and height to dataFragment unchanged. dataFragment must already exist.
        main.dataFragment.updateDocPage(width, height);
    }
}
