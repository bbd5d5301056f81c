/*
 * Click handler that opens the template list dialog when hasTemplate is set and ignores the click
 * otherwise.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class ScheduleEnabledClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleEnabledClickListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (meeting.hasTemplate)
        {
            ACT_UCMeetingScheduleMeeting.showTemplateListDialog(meeting);
        }
    }
}
