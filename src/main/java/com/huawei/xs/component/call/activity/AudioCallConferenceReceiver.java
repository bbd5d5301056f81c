/*
 * Stores the broadcast call session as the screen's second call, then acts only when the
 * conference status is 0. The conference ID then picks the action: ID 0 sends a capability message
 * on the second call, and any other ID joins that call's conference, but only if its SIP peer info
 * is non-empty.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * AudioCallConferenceReceiver handles conference state broadcasts for the
 * second call.
 */
final class AudioCallConferenceReceiver extends BroadcastReceiver
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallConferenceReceiver(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Overwritten on every broadcast before the status is checked, whatever status arrives.
        audioCall.secondCall = (CallSession)intent.getSerializableExtra("call_session");
        final String body = String
                .format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><mcml version=\"1.0\"><cmd>InformCapability</cmd><enableData>%b</enableData></mcml>",
                        true);
        
        int conferenceState = intent.getIntExtra("conference_status", -1);
        
        long confId = intent.getLongExtra("PARAM_CONF_ID", -1L);
        LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "***9527***confIDParam =" + confId);
        // A missing status defaults to -1 and skips both branches. A missing ID also defaults to
        // -1, which is not 0, so it takes the join branch.
        if (conferenceState == 0)
        {
            if (confId == 0L)
            {
                audioCall.secondCall.sendInfo(5, 44, body);
                
                LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG,
                        "xyz---------call transfer conference OR the second call ------receiver--->callConferenceEnteredReceiver");
            }
            else
            {
                // An empty or null peer info leaves the call out of the conference without
                // logging.
                if (!TextUtils.isEmpty(audioCall.secondCall.getSipPeerInfo(3)))
                {
                    audioCall.passiveJoinConference(audioCall.secondCall);
                }
            }
        }
    }
}
