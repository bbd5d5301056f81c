package com.huawei.usp;

import com.huawei.sci.SciSys;
import com.huawei.sci.SciUpgrade;

/**
 * Stand-in for the native stack's device-management module (pid 70) and the DM server behind it.
 * The upgrade check (message 9) goes to the stand-in upgrade server (SciUpgrade) with the client
 * version it carries (field 12; the stack's own version when it carries none).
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

    static void handle(UspMessage request)
    {
        if (request.getMsg() == 9)
        {
            String version = request.getString(12);
            SciUpgrade.checkFrom((version != null) ? version : SciSys.getClientVersion());
        }
    }
}
