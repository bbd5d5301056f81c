/*
 * Retry click for the schedule screen. It shows the wait dialog, arms timeout 101 for 48000 ms and
 * requests the template list again. ScheduleNetworkListener reacts if that timer expires.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class RetryScheduleClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    RetryScheduleClickListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onClick(View view)
    {
        meeting.waitDialog.show();
        meeting.serviceHelper.startTimeOut(48000, 101);
        ACT_UCMeetingScheduleMeeting.listTemplates(meeting);
    }
}
