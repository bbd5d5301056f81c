/*
 * Bridges the SCI call stack to CallApi2. Each stack event arrives on one handler, which turns it
 * into a single CallApi2 notification. The exception is hold and unhold results, which each
 * produce two. The class holds no state, so the handlers do not depend on each other or on the
 * order of calls.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciCallCb;

/**
 * Forwards the stack's call events to CallApi2, one handler per event. Stack result and reason
 * codes are mapped to the SDK's codes first. Every handler returns 0.
 */
final class CallCallback implements SciCallCb.Callback
{
    @Override
    public final int sciCallCbIncoming(long callId, boolean video, boolean chairman, boolean withSdp,
            String displayName, String sipNumber, String fromNumber, String featureCapsUri, String referredByUri)
    {
        // All nine values go through unchanged, so the SDK sees the stack's own display name,
        // numbers and uris.
        CallApi2.receiveCallSessionInvitation(callId, video, chairman, withSdp, displayName, sipNumber, fromNumber,
                featureCapsUri, referredByUri);
        return 0;
    }

    @Override
    public final int sciCallCbOutgoing(long callId)
    {
        CallApi2.receiveCallSessionOutgoing(callId);
        return 0;
    }

    @Override
    public final int sciCallCbAlerted(long callId, boolean earlyMedia, boolean video)
    {
        CallApi2.receiveCallSessionAlerted(callId, earlyMedia, video);
        return 0;
    }

    @Override
    public final int sciCallCbTalking(long callId, boolean video, String featureCapsUri)
    {
        // The stack's talking event is reported as the session being accepted, with the video flag
        // and capability uri as given.
        CallApi2.receiveCallSessionAccepted(callId, video, featureCapsUri);
        return 0;
    }

    @Override
    public final int sciCallCbTermed(long callId, long reason, long sipCause, long statusCode, long q850Cause,
            String reasonText, String warningText)
    {
        // Only reason goes through mapScTerminatedCodeToSa. The SIP cause, status code, Q.850
        // cause and the texts stay as the stack gave them.
        CallApi2.receiveCallSessionTerminated(callId, CallApi2.mapScTerminatedCodeToSa(reason), sipCause,
                statusCode, q850Cause, reasonText, warningText);
        return 0;
    }

    @Override
    public final int sciCallCbHoldResult(long callId, long result)
    {
        // A hold result is reported twice. First the session gets the mapped code, then the
        // operate listener gets the raw stack code, in that order.
        CallApi2.receiveCallSessionHoldResult(callId, CallApi2.mapScResultCodeToSa(result));
        // This takes the raw result, not the mapped one, so its listeners see stack codes.
        CallApi2.receiveCallHoldOperateResult(callId, result);
        return 0;
    }

    @Override
    public final int sciCallCbUnholdResult(long callId, long result)
    {
        // The same two-step report as for hold: the mapped code goes to the session, then the raw
        // code to the operate listener.
        CallApi2.receiveCallSessionUnholdResult(callId, CallApi2.mapScResultCodeToSa(result));
        CallApi2.receiveCallUnholdOperateResult(callId, result);
        return 0;
    }

    @Override
    public final int sciCallCbHeld(long callId)
    {
        CallApi2.receiveCallSessionHeld(callId);
        return 0;
    }

    @Override
    public final int sciCallCbUnheld(long callId)
    {
        CallApi2.receiveCallSessionUnheld(callId);
        return 0;
    }

    @Override
    public final int sciCallCbAddVideoAccepted(long callId)
    {
        CallApi2.receiveAddingVideoAccepted(callId);
        return 0;
    }

    @Override
    public final int sciCallCbAddVideoRequest(long callId)
    {
        CallApi2.receiveAddingVideoInvitation(callId);
        return 0;
    }

    @Override
    public final int sciCallCbAddVideoRejected(long callId)
    {
        CallApi2.receiveAddingVideoRejected(callId);
        return 0;
    }

    @Override
    public final int sciCallCbAddVideoCanceled(long callId)
    {
        CallApi2.receiveAddingVideoCanceled(callId);
        return 0;
    }

    @Override
    public final int sciCallCbVideoRemoved(long callId)
    {
        CallApi2.receiveVideoRemoved(callId);
        return 0;
    }

    @Override
    public final int sciCallCbTransferResult(long callId, long statCode)
    {
        // The transfer status code is passed on unmapped, unlike the hold and termination codes.
        CallApi2.receiveCallTransferResult(callId, statCode);
        return 0;
    }

    @Override
    public final int sciCallCbNetQuality(long callId, long quality)
    {
        // The quality value goes through raw, and no range is checked here.
        CallApi2.receiveNetworkQualityNotification(callId, quality);
        return 0;
    }

    @Override
    public final int sciCallCbInfo(long callId, int bodyType, int minorType, String body)
    {
        // The body types and the body text are handed over as received, without parsing.
        CallApi2.receiveCallSipInfo(callId, bodyType, minorType, body);
        return 0;
    }
}
