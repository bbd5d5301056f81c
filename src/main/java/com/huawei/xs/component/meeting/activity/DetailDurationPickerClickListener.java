/*
 * Shows the detail fragment's length picker when tapped; if the picker has not been created yet,
 * the tap does nothing.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DetailDurationPickerClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailDurationPickerClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View view)
    {
        if (detail.lengthPicker != null)
            detail.lengthPicker.show();
    }
}
