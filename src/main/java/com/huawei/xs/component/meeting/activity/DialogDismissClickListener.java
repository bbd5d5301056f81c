/*
 * Click handler that closes the XSPAlertDialog it was built with; onClick uses only the dialog and
 * never reads the stored fragment.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class DialogDismissClickListener
    implements android.view.View.OnClickListener
{
    final XSPAlertDialog dialog;
    final FRA_UCMeeting meeting;

    DialogDismissClickListener(FRA_UCMeeting fragment, XSPAlertDialog alertDialog)
    {
        meeting = fragment;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismissDialog();
    }
}
