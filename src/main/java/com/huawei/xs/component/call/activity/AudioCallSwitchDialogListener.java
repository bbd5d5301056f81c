/*
 * Confirms a switch between calls. When the dialog action fires, it closes the dialog, sends an
 * asynchronous call.CallAudioHold request for the screen's currentSession and shows a wait dialog.
 * It also marks the transfer as Switch and sets switchingHold. AudioCallSwitchSupplementListener
 * receives the hold outcome.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.call.qos.DialogCallback;

/**
 * AudioCallSwitchDialogListener is used to do switch confirm action.
 */
final class AudioCallSwitchDialogListener implements DialogCallback
{
    final ACT_CallAudioCall audioCall;
    
    public AudioCallSwitchDialogListener(ACT_CallAudioCall audioCall, Long switchCallId) {
        this.audioCall = audioCall;
        // Written onto the screen when the listener is built, before the user acts, so creating it
        // alone replaces switchCallId.
        this.audioCall.switchCallId = switchCallId;
    }
    
    @Override
    public final void onDialogAction(XSPAlertDialog dialog)
    {
        dialog.dismissDialog();
        
        // Request holding the current call.
        ValueBuffer values = new ValueBuffer();
        values.addObject(audioCall.currentSession);
        audioCall.remoteInvoker.invoke("call.CallAudioHold", values,
            new AudioCallSwitchSupplementListener(this));
        audioCall.showWaitDialog();
        audioCall.transferType = CallAction.Switch;
        audioCall.switchingHold = true;
        
    }
}
