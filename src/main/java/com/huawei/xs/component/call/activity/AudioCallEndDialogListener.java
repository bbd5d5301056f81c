/*
 * Dialog callback that accepts the pending add-video request on the screen's current call session
 * and then closes the dialog.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

/**
 * AudioCallEndDialogListener accepts the add-video request of the current call.
 */
final class AudioCallEndDialogListener implements DialogCallback
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallEndDialogListener(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onDialogAction(XSPAlertDialog dialog)
    {
        // The wrapper and its inner session are both checked, so if either is null the dialog only
        // closes and nothing is accepted.
        if (audioCall.currentCallSession != null && audioCall.currentCallSession.getCallSession() != null)
        {
            audioCall.currentCallSession.getCallSession().acceptAddVideo();
            dialog.dismissDialog();
        }
        else
        {
            dialog.dismissDialog();
        }
    }
}
