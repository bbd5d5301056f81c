/*
 * Shows the detail fragment's start time picker when tapped; if the picker has not been created
 * yet, the tap does nothing.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DetailTimePickerClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailTimePickerClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View view)
    {
        if (detail.startTimePicker != null)
            detail.startTimePicker.show();
    }
}
