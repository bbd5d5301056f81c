/*
 * Confirm-button listener for a meeting alert dialog. It always dismisses the dialog first, then
 * acts on the action code given at construction. Code 3 closes the meeting, code 4 exits it, and
 * any other code only dismisses the dialog.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class DialogConfirmClickListener implements View.OnClickListener
{
    final ACT_UCMeetingMain activity;
    final XSPAlertDialog dialog;
    final int action;

    DialogConfirmClickListener(ACT_UCMeetingMain main, XSPAlertDialog dialog, int action)
    {
        activity = main;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismissDialog();
        if (action == 3)
        {
            activity.closeMeeting();
            return;
        }
        if (action == 4)
        {
            activity.exitMeeting();
        }
    }
}
