/*
 * Handles the save-template entry of the template popup by opening the save dialog when a network
 * connection exists.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkHelper;

final class SaveTemplateMenuClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingScheduleMeeting meeting;

    SaveTemplateMenuClickListener(ACT_UCMeetingScheduleMeeting scheduleActivity)
    {
        meeting = scheduleActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The popup is dismissed first, so it closes even when the network check fails and no save
        // dialog follows.
        meeting.templatePopup.dismiss();
        if (NetworkHelper.checkNetwork(meeting.activity))
        {
            ACT_UCMeetingScheduleMeeting.showSaveTemplateDialog(meeting);
        }
    }
}
