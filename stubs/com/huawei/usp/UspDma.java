package com.huawei.usp;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciUpgrade;

/**
 * Stand-in for the native stack's device-management module (pid 70) and the DM server behind it.
 * The upgrade check (message 9) goes to the stand-in upgrade server (SciUpgrade) with the client
 * version it carries (field 12; the stack's own version when it carries none). An accepted login
 * gets the server's push sender ID (./HuaweiExt/OpenApi/SenderID) from the setting
 * sci.dm.senderId (this machine's push sender by default).
 */
public class UspDma
{
    public static int initial()
    {
        return 0;
    }

    public static int loginAddPlugin(int priority)
    {
        return 0;
    }

    public static int setCallback(UspSysCb callback)
    {
        return UspSys.registerCallBack(UspSys.PID_DMA, callback);
    }

    public static int objAlloc(int instanceId, int type)
    {
        return UspSys.objAlloc();
    }

    /** The configuration the DM server hands to the device at an accepted login. */
    static void provision()
    {
        SciCfg.setDmParam("./HuaweiExt/OpenApi/SenderID", System.getProperty("sci.dm.senderId", "local-push"));
    }

    static void handle(UspMessage request)
    {
        if (request.getMsg() == 9)
        {
            String version = request.getString(12);
            SciUpgrade.checkFrom((version != null) ? version : SciSys.getClientVersion());
        }
    }
}
