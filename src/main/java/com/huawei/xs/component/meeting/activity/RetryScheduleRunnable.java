/*
 * Runnable form of the template-list request. It arms timeout 101 for 48000 ms and then lists
 * templates, but unlike the click version it does not show the wait dialog.
 */
package com.huawei.xs.component.meeting.activity;

final class RetryScheduleRunnable
    implements Runnable
{
    final ACT_UCMeetingScheduleMeeting meeting;

    RetryScheduleRunnable(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void run()
    {
        meeting.serviceHelper.startTimeOut(48000, 101);
        ACT_UCMeetingScheduleMeeting.listTemplates(meeting);
    }
}
