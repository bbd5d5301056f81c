/*
 * Click listener that dismisses the schedule activity's alertDialog. The field is read at click
 * time, so whichever dialog it holds then is the one closed.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    DismissPopupClickListener(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onClick(View v)
    {
        activity.alertDialog.dismissDialog();
    }
}
