package com.huawei.xs.component.meeting.activity;

final class MeetingMainSyncButtonTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final boolean visible;

    MeetingMainSyncButtonTask(ACT_UCMeetingMain meetingMain, boolean visible)
    {
        main = meetingMain;
        this.visible = visible;
    }

    public final void run()
    {
        // visible true shows the data fragment's sync button, and false hides it.
        main.dataFragment.setSyncVisible(visible);
    }
}
