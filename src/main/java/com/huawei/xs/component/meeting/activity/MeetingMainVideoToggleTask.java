package com.huawei.xs.component.meeting.activity;

final class MeetingMainVideoToggleTask
    implements Runnable
{
    final ACT_UCMeetingMain main;
    final boolean visible;

    MeetingMainVideoToggleTask(ACT_UCMeetingMain meetingMain, boolean visible)
    {
        main = meetingMain;
        this.visible = visible;
    }

    public final void run()
    {
        // The flag is inverted: visible true unhides the data fragment, and false hides it.
        main.dataFragment.setSyncVisible(visible);
    }
}
