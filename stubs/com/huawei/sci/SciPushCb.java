package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the push-service events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciPushCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciPushCbSetPush(long state);
        int sciPushCbSetUnPush(long state);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
