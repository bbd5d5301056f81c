/*
 * Records a supplied incoming session as a supplementary call and starts loading its contact. It
 * adds a CallInfo to the screen's callEntities map under the call ID, sets supplementPending, and
 * calls loadSession with that ID. The flag is set before loadSession runs.
 */
package com.huawei.xs.component.call.activity;

import android.text.TextUtils;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.biz.CallInfo;
import com.huawei.xs.component.call.service.CallSupplyListener;

final class AudioCallIncomingListener implements CallSupplyListener
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallIncomingListener(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onSessionSupplied(CallSession session)
    {
        // A null session is ignored and nothing is recorded.
        if (session != null)
        {
            String contactName = session.getPeerAccount().getName();
            String peerNumber = session.getPeerAccount().getNumber();
            String peerUri = session.getSipPeerInfo(3);
            LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "-->callSupplement receiver incoming call  [sessionID - "
                + session.getCallId() + "] name = " + contactName + ", number = " + peerNumber + ", uri = "
                + peerUri);
            
            // Prefer the URI, fall back to the number.
            CallInfo callEntity = new CallInfo(TextUtils.isEmpty(peerUri) ? peerNumber : peerUri,
                false, session.getCallType());
            // A second supply for the same call ID replaces the earlier entry.
            audioCall.callEntities.put(session.getCallId(), callEntity);
            audioCall.supplementPending = true;
            
            ACT_CallAudioCall.loadSession(audioCall, session.getCallId());
        }
        
    }
}
