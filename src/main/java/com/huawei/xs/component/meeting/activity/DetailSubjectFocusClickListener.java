/*
 * Moves input focus into the edit field of the detail screen's subject item whenever that row is
 * tapped.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DetailSubjectFocusClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailSubjectFocusClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View arg0)
    {
        detail.subjectItem.setEditTextRequestFocus();
    }
}
