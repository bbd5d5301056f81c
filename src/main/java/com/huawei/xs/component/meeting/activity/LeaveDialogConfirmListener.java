/*
 * Confirm callback for the leave dialog. It calls joinOrFinish on the owning activity first and
 * only then dismisses the dialog, so the dialog stays up while that call runs.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

final class LeaveDialogConfirmListener
    implements DialogCallback
{
    final ACT_UCMeetingBase base;
    
    LeaveDialogConfirmListener(final ACT_UCMeetingBase base)
    {
        this.base = base;
    }
    
    @Override
    public final void onDialogAction(final XSPAlertDialog dialog)
    {
        this.base.joinOrFinish();
        
        dialog.dismissDialog();
    }
}
