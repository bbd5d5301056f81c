package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class ScheduleConfirmClickListener implements View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    ScheduleConfirmClickListener(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onClick(View v)
    {
        // The popup closes even without a network. The schedule is submitted only when the network
        // check passes.
        activity.templatePopup.dismiss();
        if (NetworkHelper.checkNetwork(activity.activity))
        {
            ACT_UCMeetingScheduleMeeting.showDeleteTemplateDialog(activity);
        }
    }
}
