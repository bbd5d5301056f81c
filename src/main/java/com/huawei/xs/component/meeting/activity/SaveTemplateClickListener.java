/*
 * Confirm listener that closes the alert dialog. If the network check passes, it shows the wait
 * dialog, starts timeout 107 and removes the template.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class SaveTemplateClickListener implements View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting activity;

    SaveTemplateClickListener(ACT_UCMeetingScheduleMeeting meeting)
    {
        activity = meeting;
    }

    @Override
    public final void onClick(View v)
    {
        activity.alertDialog.dismissDialog();
        if (NetworkHelper.checkNetwork(activity.activity))
        {
            activity.waitDialog.show();
            // RemoveTemplateCallback and DisplayTemplateCallback cancel timeout 107 when the
            // removal ends.
            activity.serviceHelper.startTimeOut(48000, 107);
            ACT_UCMeetingScheduleMeeting.removeTemplate(activity);
        }
    }
}
