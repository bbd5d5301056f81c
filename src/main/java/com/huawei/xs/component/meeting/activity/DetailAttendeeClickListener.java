/*
 * Opens the meeting detail screen's type selection dialog by passing the detail fragment to the
 * static showTypeDialog helper.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DetailAttendeeClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailAttendeeClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View view)
    {
        FRA_UCMeetingInfoDetail.showTypeDialog(detail);
    }
}
