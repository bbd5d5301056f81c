/*
 * Handles the three choices offered for a supplementary incoming call. onAnswerCall terminates the
 * supplied session and hides the supplement frame. onHoldCall answers it directly when one session
 * exists; otherwise it holds the current call through the remote invoker and waits for
 * AudioCallHoldSupplementListener. onHangUpCall ends the current call first when two exist, then
 * answers.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.service.CallManager;

/**
 * AudioCallSessionListener handles the actions on a supplementary call.
 */
final class AudioCallSessionListener implements CallSupplementListener
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallSessionListener(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    public final void onAnswerCall(CallSession session)
    {
        // A null session is ignored here and in the other two handlers.
        if (session != null)
        {
            LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "-->callSupplement term call sessionId[" + session.getCallId()
                + "]");
            CallManager.terminateSession(session.getCallId());
            audioCall.hideSupplementFrame();
        }
    }
    
    @Override
    public final void onHoldCall(CallSession session)
    {
        if (session != null)
        {
            LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG, "-->callSupplement hold and answer the call sessionId["
                + session.getCallId() + "]");
            // With one session, the supplied call is answered at once and no hold request is sent.
            if (CallManager.getSessionCount() == 1)
            {
                ACT_CallAudioCall.onSupplementCallAnswered(audioCall, session);
            }
            else
            {
                // Stored before the asynchronous hold request goes out, so it is already set when
                // any result arrives.
                audioCall.pendingCallId = session.getCallId();
                
                if (audioCall.currentCallSession.getCallSession() != null)
                {
                    // Request holding the current call.
                    ValueBuffer values = new ValueBuffer();
                    values.addObject(audioCall.currentCallSession.getCallSession());
                    audioCall.remoteInvoker.invoke("call.CallAudioHold",
                            values,
                            new AudioCallHoldSupplementListener(this));
                }
                
                // The wait dialog and the Normal transfer type are set whether or not a hold
                // request was sent.
                audioCall.showWaitDialog();
                audioCall.transferType = CallAction.Normal;
            }
        }
    }
    
    @Override
    public final void onHangUpCall(CallSession session)
    {
        if (session != null)
        {
            // Example: with two sessions the current call is terminated and then the supplied one
            // answered. With one session only the answer step runs.
            if (CallManager.getSessionCount() == 2 && audioCall.currentCallSession.getCallSession() != null)
            {
                // With two calls, terminate the current call first.
                CallManager.terminateSession(audioCall.currentCallSession.getCallSession().getCallId());
            }
            
            ACT_CallAudioCall.onSupplementCallAnswered(audioCall, session);
        }
    }
    
}
