/*
 * Dialog callback that dismisses the dialog and then finishes the owning ACT_UCMeetingBase
 * activity, so the dialog is closed before its host is finished.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

final class BaseDialogFinishListener
    implements DialogCallback
{
    final ACT_UCMeetingBase base;
    
    BaseDialogFinishListener(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onDialogAction(final XSPAlertDialog dialog)
    {
        dialog.dismissDialog();
        this.base.finish();
    }
}
