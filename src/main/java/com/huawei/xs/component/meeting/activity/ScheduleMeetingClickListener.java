/*
 * Sends the schedule request only after passing checks on the network, template availability,
 * meeting info and start time. It arms timer 102, which the schedule result callback later
 * cancels.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.NetworkHelper;

import java.util.Calendar;

final class ScheduleMeetingClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    ScheduleMeetingClickListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The loop never repeats: each path either breaks out, which ends the click silently, or
        // returns.
        do
        {
            if (!NetworkHelper.checkNetwork(meeting.activity) || !meeting.hasTemplate)
            {
                break;
            }
            if (meeting.infoFragment.getMeetingInfo() == null)
            {
                LogHelper.logDebug(meeting.tag, "mMeetingInfoDetailFragment.getMeetingInfo() is null");
                break;
            }
            // getNumber is parsed as epoch milliseconds and compared with the current time. For
            // example, a value of 1000 lies in the past, so the toast shows and nothing is sent. A
            // non-numeric value throws NumberFormatException, which is not caught here.
            if (Long.parseLong(meeting.infoFragment.getMeetingInfo().getNumber()) < Calendar.getInstance().getTimeInMillis())
            {
                Toast.makeText(meeting.getApplicationContext(), ComponentResourceIds.str_meeting_show_schedule_start_time_confirm, Toast.LENGTH_SHORT).show();
                return;
            }
            meeting.waitDialog.show();
            // Timer 102 runs for 30000 ms. ScheduleTemplateCallback cancels it on success and on
            // failure, and ScheduleNetworkListener closes the dialog if it expires.
            meeting.serviceHelper.startTimeOut(30000, 102);
            ACT_UCMeetingScheduleMeeting.scheduleMeeting(meeting);
            return;
        } while (true);
    }
}
