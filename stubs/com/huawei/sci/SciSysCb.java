package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for its system events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciSysCb
{
    /** Implemented by the client; called by the stack. */
    public interface Callback
    {
        int sciSysCbServerTempUnavailable(long time);
        int sciSysCbQueryIpByName(String hostname, String[] ip);
        int sciSysCbServerDisconnected(long time);
        int sciSysCbRecvNotifyMsg(String event);
        int sciSysCbServerConnected();
        boolean sysCbChkIfAppOnForeGround();
        int sciSysCbMwiComing();
    }

    static Callback sCallback;

    public static void setCallback(Callback callback)
    {
        sCallback = callback;
    }
}
