/*
 * Timeout handler for the schedule screen's service timers: it closes the wait dialog and shows a
 * long network-timeout toast.
 */
package com.huawei.xs.component.meeting.activity;

import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.TimeOutListener;

final class ScheduleNetworkListener
    implements TimeOutListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleNetworkListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onTimeOut(int i)
    {
        // The null and isShowing checks let this run safely when the dialog was never created or
        // is already closed.
        if (meeting.waitDialog != null && meeting.waitDialog.isShowing())
        {
            meeting.waitDialog.dismiss();
        }
        // Only timer 101, the template-list request, swaps the content for the timeout layout (0
        // is View.VISIBLE, 8 is View.GONE). Every timer id still gets the toast.
        if (101 == i)
        {
            meeting.timeOutLayout.setVisibility(0);
            meeting.contentView.setVisibility(8);
        }
        Toast.makeText(meeting.activity, meeting.getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }
}
