/*
 * Dialog callback that rejects the pending add-video request on the screen's current call session
 * and then closes the dialog.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

/**
 * AudioCallHoldDialogListener rejects the add-video request of the current call.
 */
final class AudioCallHoldDialogListener implements DialogCallback
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallHoldDialogListener(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onDialogAction(XSPAlertDialog dialog)
    {
        // If the wrapper or its inner session is null, the dialog still closes but no rejection is
        // sent.
        if (audioCall.currentCallSession != null && audioCall.currentCallSession.getCallSession() != null)
        {
            audioCall.currentCallSession.getCallSession().rejectAddVideo();
            dialog.dismissDialog();
        }
        else
        {
            dialog.dismissDialog();
        }
    }
}
