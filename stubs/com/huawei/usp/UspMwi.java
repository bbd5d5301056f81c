package com.huawei.usp;

/**
 * Stand-in for the native stack's message-waiting (voice mail) module: it only keeps the client's
 * listener; the stand-in server has no voice mail to announce.
 */
public class UspMwi
{
    public static int setCallback(UspSysCb callback)
    {
        return UspSys.registerCallBack(UspSys.PID_MWI, callback);
    }
}
