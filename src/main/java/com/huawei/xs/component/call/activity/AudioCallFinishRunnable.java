/*
 * Logs and then finishes the audio call activity it holds, so a delayed close can be posted as a
 * Runnable.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.log.LogHelper;

final class AudioCallFinishRunnable implements Runnable
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallFinishRunnable(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void run()
    {
        LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "delayToFinish finish");
        audioCall.finish();
    }
}
