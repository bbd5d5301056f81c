package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for call-log events (calls missed while the
 * client was away).
 */
public class SciCallLogCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciCallLogCbMissCall(String caller, long time);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
