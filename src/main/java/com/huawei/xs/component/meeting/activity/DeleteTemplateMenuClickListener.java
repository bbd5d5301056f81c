package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class DeleteTemplateMenuClickListener implements View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    DeleteTemplateMenuClickListener(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onClick(View v)
    {
        // The popup closes even without a network. The delete dialog is shown only when the network
        // check passes.
        activity.templatePopup.dismiss();
        if (NetworkHelper.checkNetwork(activity.activity))
        {
            ACT_UCMeetingScheduleMeeting.showDeleteTemplateDialog(activity);
        }
    }
}
