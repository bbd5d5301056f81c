/*
 * Passes the outcome of a remote hold request to the audio call screen's static handlers. After a
 * log line, failure goes to onHoldFailed and success to onHoldSuccess. Timeout goes straight to
 * onNetworkDisconnected.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;

/**
 *  AudioCallSupplementCopyListener is used to deal with hold call result.
 */
final class AudioCallSupplementCopyListener extends ResultListener
{
    /**
     * Holds the screen directly, unlike the variants that reach it through the listener that owns
     * them.
     */
    final ACT_CallAudioCall audioCall;
    
    AudioCallSupplementCopyListener(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        LogHelper.logError(ACT_CallAudioCall.CALL_TAG, "call--->callSupplement hold call fail!");
        ACT_CallAudioCall.onHoldFailed(audioCall);
    }
    
    @Override
    public final void onSuccess(ResultInfo result)
    {
        LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "call--->callSupplement hold call success!");
        ACT_CallAudioCall.onHoldSuccess(audioCall);
    }
    
    @Override
    public final void onTimeout(ResultInfo result)
    {
        ACT_CallAudioCall.onNetworkDisconnected(audioCall);
    }
    
    /**
     * Progress reports are dropped; only the final outcome reaches the screen.
     */
    @Override
    public final void onProgress(ResultInfo result)
    {
    }
    
}
