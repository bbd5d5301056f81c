/*
 * Checks a start time from the detail screen's time picker against the current clock. If the
 * stored date is today and the time has already passed, it shows a toast and resets the picker.
 * Otherwise it stores the time and refreshes the start time view.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.format.Time;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.OnTimePickedListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class DetailTimeChangeListener implements OnTimePickedListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailTimeChangeListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onTimePicked(int hour, int minute)
    {
        Time time = new Time();
        // detail.month is 1-based, so the check compares it with time.month + 1, because Time
        // counts months from 0.
        time.setToNow();
        // a start time earlier than now is only possible on today's date
        if (detail.year == time.year && detail.month == time.month + 1 && detail.day == time.monthDay)
            if (hour < time.hour)
            {
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_start_time_limit);
                // Resetting to detail.hour and detail.minute undoes the pick on screen, and the
                // return keeps those fields unchanged; at 14:20, for example, 14:10 is refused
                // while 14:20 is accepted.
                detail.startTimePicker.setTime(detail.hour, detail.minute);
                return;
            } else
            if (hour == time.hour && minute < time.minute)
            {
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_start_time_limit);
                detail.startTimePicker.setTime(detail.hour, detail.minute);
                return;
            }
        detail.hour = hour;
        detail.minute = minute;
        detail.updateStartTimeView();
    }
}
