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
    public final void onDatePicked(int i, int j, int k)
    {
        Time time = new Time();
        time.setToNow();
        // Only dates earlier in the current year raise the toast. The picker's j is 0-based, like
        // Time.month.
        if (i == time.year)
            if (j < time.month)
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_date_limit);
            else
            if (j == time.month && k < time.monthDay)
                ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_date_limit);
        detail.year = i;
        // The stored month is 1-based; for example, a pick of j = 0 is saved as 1.
        detail.month = j + 1;
        detail.day = k;
        detail.updateDateView();
    }
}
