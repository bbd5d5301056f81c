package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the conference-call events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciConfCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciConfCbIncoming(long sessionId, long param);
        int sciConfCbOutgoing(long sessionId, long param);
        int sciConfCbTalking(long sessionId, long param);
        int sciConfCbTermed(long sessionId, long param, long reason);
        int sciConfCbPtptUpdt(long sessionId, long param, String participant, long state);
        int sciConfCbConfUpdt(long sessionId, long param, long participantListId);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
