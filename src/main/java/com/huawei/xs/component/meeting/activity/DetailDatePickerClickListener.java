/*
 * When the detail screen's date picker exists, limits its year range from the current calendar
 * year and then shows it.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import java.util.Calendar;

final class DetailDatePickerClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailDatePickerClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View view)
    {
        if (detail.datePicker != null)
        {
            Calendar calendar = Calendar.getInstance();
            // calendar.get(1) is Calendar.YEAR, so for a current year Y the picker receives Y + 1
            // and then Y.
            detail.datePicker.setYearRange(1 + calendar.get(1), calendar.get(1));
            detail.datePicker.show();
        }
    }
}
