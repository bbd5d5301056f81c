package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for call events: the client registers one
 * listener here and the stand-in stack (SciCall) reports each call's progress to it.
 */
public class SciCallCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciCallCbOutgoing(long callId);
        int sciCallCbAlerted(long callId, boolean hasEarlyMedia, boolean isVideo);
        int sciCallCbTalking(long callId, boolean isVideo, String featureCapsUri);
        int sciCallCbTermed(long callId, long reason, long sipCause, long statusCode, long q850Cause,
                            String reasonText, String warningText);
        int sciCallCbIncoming(long callId, boolean isVideo, boolean isChairman, boolean withSdp,
                              String displayName, String sipNumber, String fromNumber,
                              String featureCapsUri, String referredByUri);
        int sciCallCbHeld(long callId);
        int sciCallCbUnheld(long callId);
        int sciCallCbHoldResult(long callId, long result);
        int sciCallCbUnholdResult(long callId, long result);
        int sciCallCbAddVideoAccepted(long callId);
        int sciCallCbAddVideoRequest(long callId);
        /** The far end refused this client's request to add video. */
        int sciCallCbAddVideoRejected(long callId);
        /** The far end withdrew its own request to add video before it was answered. */
        int sciCallCbAddVideoCanceled(long callId);
        int sciCallCbVideoRemoved(long callId);
        int sciCallCbTransferResult(long callId, long statCode);
        /** The media engine's network quality of a call: 0 good, 1 normal, 2 bad. */
        int sciCallCbNetQuality(long callId, long quality);
        int sciCallCbInfo(long callId, int bodyType, int minorType, String body);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
