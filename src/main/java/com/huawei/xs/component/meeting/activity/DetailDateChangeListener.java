package com.huawei.xs.component.meeting.activity;

import android.text.format.Time;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.OnDatePickedListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class DetailDateChangeListener implements OnDatePickedListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailDateChangeListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onDatePicked(int year, int month, int day)
    {
        Time time = new Time();
        time.setToNow();
        // Only dates earlier in the current year raise the toast. The picker's month is
        // 0-based, like Time.month.
        if (year == time.year)
            if (month < time.month)
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_date_limit);
            else
            if (month == time.month && day < time.monthDay)
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_date_limit);
        detail.year = year;
        // The stored month is 1-based; for example, a pick of month = 0 is saved as 1.
        detail.month = month + 1;
        detail.day = day;
        detail.updateDateView();
    }
}
