package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the login events that need the client.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciLoginCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciLoginCbAkaAuth(byte[] rand, byte[] autn);
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
