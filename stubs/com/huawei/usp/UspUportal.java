package com.huawei.usp;

/**
 * Stand-in for the native stack's uportal module (pid 71) and the portal server behind it:
 * login (0) is answered with logged in (100, status 0, alias = the account), logout (1) with
 * logged out (101), modify password (3) with the provision result (102, status 0) and a
 * click-to-dial call (6) with its result (105, result 0, both numbers).
 */
public class UspUportal
{
    public static int initial()
    {
        return 0;
    }

    public static int setCallback(UspSysCb callback)
    {
        return UspSys.registerCallBack(UspSys.PID_UPORTAL, callback);
    }

    public static int objAlloc(int instanceId, int type)
    {
        return UspSys.objAlloc();
    }

    public static int objFree(int objId)
    {
        return 0;
    }

    public static int addNetChangePlugin(int priority)
    {
        return 0;
    }

    static void handle(UspMessage request)
    {
        UspMessage msg;
        switch (request.getMsg())
        {
            case 0:
                msg = answer(request, 100);
                msg.addString(8, new UspCfg(UspSys.getInitialInstanceId(), 33).getString(2));
                break;
            case 1:
                msg = answer(request, 101);
                break;
            case 3:
                msg = answer(request, 102);
                break;
            case 6:
                msg = answer(request, 105);
                msg.addUint(7, 0);
                msg.addString(5, request.getString(5));
                msg.addString(6, request.getString(6));
                break;
            default:
                return;
        }
        msg.addUint(1, 0);
        UspSys.deliver(msg);
    }

    private static UspMessage answer(UspMessage request, int msgId)
    {
        return new UspMessage(UspSys.getInitialInstanceId(), UspSys.PID_UPORTAL, 200,
                              request.getDstResId(), 0, msgId);
    }
}
