package com.huawei.sci;

/**
 * Each return value goes back unchanged as the result of the matching cb* call.
 */
public interface SciUportalCb$Callback
{
    int sciServerConnected (String serverSacAddr, int cookie);
    int sciServerDisconnected (long cookie);
    int sciServerConnecting (long cookie);
    int sciServerTempUnavailable (long cookie);
    int sciNotifyProvisionResult (int msgType, long cookie);
}
