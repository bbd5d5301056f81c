/*
 * Receives the hold result of a confirmed switch and forwards it to the screen's static handlers:
 * failure to onHoldFailed, success to onHoldSuccess and timeout to onNetworkDisconnected. Progress
 * is ignored.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;

/**
 * AudioCallSwitchSupplementListener is used to deal with hold call result.
 */
final class AudioCallSwitchSupplementListener extends ResultListener
{
    /**
     * The screen is reached through the dialog listener that sent the hold request.
     */
    final AudioCallSwitchDialogListener owner;
    
    AudioCallSwitchSupplementListener(AudioCallSwitchDialogListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        LogHelper.logError(ACT_CallAudioCall.CALL_TAG, "call--->callSupplement hold call fail!");
        ACT_CallAudioCall.onHoldFailed(owner.audioCall);
    }
    
    @Override
    public final void onSuccess(ResultInfo result)
    {
        LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "call--->callSupplement hold call success!");
        ACT_CallAudioCall.onHoldSuccess(owner.audioCall);
    }
    
    @Override
    public final void onTimeout(ResultInfo result)
    {
        ACT_CallAudioCall.onNetworkDisconnected(owner.audioCall);
    }
    
    @Override
    public final void onProgress(ResultInfo result)
    {
    }
}
