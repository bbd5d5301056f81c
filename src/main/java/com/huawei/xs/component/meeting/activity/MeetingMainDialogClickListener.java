/*
 * Click action for a dialog on the meeting screen, fixed at construction by showBackButton. True
 * clears the call session and then exits after a delay, and false finishes the activity at once.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

final class MeetingMainDialogClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMeetingMain main;
    final boolean showBackButton;

    MeetingMainDialogClickListener(ACT_UCMeetingMain meetingMain, boolean showBackButton)
    {
        main = meetingMain;
        this.showBackButton = showBackButton;
    }

    public final void onClick(View view)
    {
        if(showBackButton)
        {
            main.clearCallSession();
            main.exitAfterDelay();
            return;
        } else
        {
            main.finish();
            return;
        }
    }
}
