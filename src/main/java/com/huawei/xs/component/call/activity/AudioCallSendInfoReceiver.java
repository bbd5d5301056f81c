/*
 * Writes one debug log line for each send-info broadcast. Besides logging it only reads values, so
 * no screen or call state changes.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * AudioCallSendInfoReceiver logs the send-info broadcast; the extras it reads
 * are not used.
 */
final class AudioCallSendInfoReceiver extends BroadcastReceiver
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallSendInfoReceiver(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "receiver--->sendInfoReceiver");
        
        intent.getSerializableExtra("call_session");
        CallSession currentSession = audioCall.currentSession;
        // Absent extras give the -1 defaults instead of throwing.
        intent.getIntExtra("conference_status", -1);
        intent.getIntExtra("conference_error_code", -1);
    }
}
