/*
 * Static relay from server-connection and provision-result events to one replaceable Callback;
 * each cb method returns the callback's own result, or 1 when no callback is set.
 */
package com.huawei.sci;

public class SciUportalCb
{
    public interface Callback
    {
        int sciServerConnected (String serverSacAddr, int cookie);
        int sciServerDisconnected (long cookie);
        int sciServerConnecting (long cookie);
        int sciServerTempUnavailable (long cookie);
        int sciNotifyProvisionResult (int msgType, long cookie);
    }
    
    /**
     * Shared by all cb methods and replaced by setCallback; storing null makes every later event
     * return 1 without any call.
     */
    static Callback mCallback;
    
    public static void setCallback (Callback callback)
    {
        mCallback = callback;
    }
    
    /**
     * The int r reaches the callback as its cookie; e.g. cbServerConnected(addr, 7) returns 1 with
     * no callback set, and with one set returns whatever sciServerConnected(addr, 7) returns.
     */
    public static int cbServerConnected (String serverSacAddr, int r)
    {
        return (mCallback != null) ?
            mCallback
            .sciServerConnected (serverSacAddr
                                ,r)
            : 1;
    }
    
    public static int cbServerDisconnected (long r)
    {
        return (mCallback != null) ?
            mCallback.sciServerDisconnected (r)
            : 1;
    }
    
    public static int cbServerConnecting (long r)
    {
        return (mCallback != null) ?
            mCallback.sciServerConnecting (r)
            : 1;
    }
    
    public static int cbServerTempUnavailable (long r)
    {
        return (mCallback != null) ?
            mCallback.sciServerTempUnavailable (r)
            : 1;
    }
    
    public static int cbNotifyProvisionResult (int code, long cookie)
    {
        return (mCallback != null) ?
            mCallback.sciNotifyProvisionResult (code
                                               ,cookie)
            : 1;
    }
}
