/*
 * A Runnable bound to the meeting screen whose run does nothing, so posting it has no effect.
 */
package com.huawei.xs.component.meeting.activity;

final class MeetingMainEmptyTask
    implements Runnable
{
    final ACT_UCMeetingMain main;

    MeetingMainEmptyTask(ACT_UCMeetingMain meetingMain)
    {
        main = meetingMain;
    }

    public final void run()
    {
    }
}
