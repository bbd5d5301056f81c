/*
 * Finds the caller's contact for a call session on a background thread, then places it on the
 * audio call screen on the UI thread. doInBackground takes the peer number from the session's
 * entry in callEntities, or from the current call entity, and builds a CallerInfo tagged with the
 * session ID. onPostExecute then matches that tag against the last session. The contact either
 * goes to the supplement fragment for a second call or becomes the current call's contact and
 * background.
 */
package com.huawei.xs.component.call.activity;

import android.os.AsyncTask;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.biz.CallInfo;
import com.huawei.xs.component.call.qos.CallUiUtil;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.CallerInfo;

/**
 * AudioCallLoadTask is used to load contact info.
 */
final class AudioCallLoadTask extends AsyncTask<Long, Void, Object>
{
    final ACT_CallAudioCall audioCall;
    
    AudioCallLoadTask(ACT_CallAudioCall audioCall) {
        this.audioCall = audioCall;
    }
    
    @Override
    protected final Object doInBackground(Long... params)
    {
        // Only the first parameter is read, so execute needs at least one session ID.
        long sessionId = params[0];
        String number = null;
        // A session not found in callEntities falls back to the current call's entity.
        if (audioCall.callEntities.containsKey(sessionId))
        {
            number = ((CallInfo)audioCall.callEntities.get(sessionId)).peerNum;
        }
        else
        {
            number = audioCall.currentCallEntity.peerNum;
        }
        
        // Build the contact info for the number and session.
        CallerInfo contactInfo = CallUiUtil.buildCallContact(audioCall, number, sessionId);
        // The tag lets onPostExecute compare the contact with the last session's call ID.
        contactInfo.sessionId = sessionId;
        return contactInfo;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        CallerInfo callContact = (CallerInfo)result;
        // A null result skips every update.
        if (callContact != null)
        {
            CallSession callSession = CallManager.getLastSession();
            if (callSession != null)
            {
                // Two sessions exist and the loaded contact belongs to the last one.
                if (CallManager.getSessionCount() == 2
                    && callSession.getCallId() == callContact.sessionId)
                {
                    // Example: with two sessions and the last one's ID equal to the tag, the
                    // contact goes here. With one session, or an ID that differs, it goes to the
                    // else branch.
                    audioCall.supplementIncomingFragment.setCallInfo(callSession, callContact);
                    // Store the session to contact mapping.
                    audioCall.contactEntities.put(callSession.getCallId(), callContact);
                    
                    LogHelper.logDebug(ACT_CallAudioCall.CALL_TAG,
                        "call--->call list is 2. mIsSupplenebtCalling ="
                            + audioCall.supplementPending);
                    
                    // Cleared after showing, so a later load while two sessions exist does not
                    // show the frame again.
                    if (audioCall.supplementPending)
                    {
                        ACT_CallAudioCall.showSupplementFrame(audioCall);
                        audioCall.supplementPending = false;
                    }
                }
                else
                {
                    // The contact and background refresh are set even when the current session is
                    // null; only the map entry is skipped.
                    audioCall.currentContact = callContact;
                    ACT_CallAudioCall.refreshBlurBackground(audioCall);
                    
                    if (audioCall.currentCallSession.getCallSession() != null)
                    {
                        // Store the session to contact mapping.
                        audioCall.contactEntities.put(audioCall.currentCallSession.getCallSession().getCallId(),
                            callContact);
                    }
                }
            }
        }
    }
}
