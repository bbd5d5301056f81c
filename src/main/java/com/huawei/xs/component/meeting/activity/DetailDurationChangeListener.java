/*
 * Stores the hours and minutes chosen in the length picker on the detail fragment and enforces a
 * nonzero length. It then derives the total and refreshes the length view.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.OnTimePickedListener;
import com.huawei.xs.widget.base.util.ToastHelper;

final class DetailDurationChangeListener implements OnTimePickedListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailDurationChangeListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onTimePicked(int hours, int minutes)
    {
        detail.hoursLength = hours;
        detail.minutesLength = minutes;
        // a zero length falls back to the 10 minute minimum
        if (hours == 0 && minutes == 0)
        {
            detail.minutesLength = 10L;
            // The picker is reset to show 10 minutes so that it matches the stored value, and a
            // toast states the minimum.
            detail.lengthPicker.setTime(hours, 10);
            ToastHelper.show(detail.getActivity(), ComponentResourceIds.str_meeting_show_schedule_min_timelength);
        }
        // The result is hours times 60 plus minutes: 1 and 30 give 90, and 0 and 0 give 10 after
        // the fallback.
        detail.durationSeconds = detail.hoursLength * 60L + detail.minutesLength;
        detail.updateLengthView();
    }
}
