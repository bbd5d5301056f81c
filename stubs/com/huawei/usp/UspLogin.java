package com.huawei.usp;

import com.huawei.sci.SciLogin;
import com.huawei.sci.SciSys;

/**
 * Stand-in for the native stack's login module (pid 50) and the IMS server behind it. A login
 * request (message 0) is answered with connecting (102), then, when the server takes the password
 * (see SciLogin.serverAccepts), connected (100); a wrong password is refused with disconnected
 * (101, reason 3, which the client shows as a wrong account or password) and changes nothing kept.
 * Logout (1) is answered with disconnected (101, reason 3); cancel (2) ends a login still
 * connecting the same way and leaves a connected one as it is.
 * Fields of the answers: 14 old status, 15 new status, 16 reason (1 connected, 2 disconnected,
 * 3 connecting).
 */
public class UspLogin
{
    private static final int STATUS_CONNECTED = 1;
    private static final int STATUS_DISCONNECTED = 2;
    private static final int STATUS_CONNECTING = 3;

    private static int sStatus = STATUS_DISCONNECTED;

    /** The login object of the last login, and whether the network took that login away. */
    private static int sLoginObjId;

    private static boolean sLostByNetwork;

    public static int initial()
    {
        return 0;
    }

    /** A restarted stack starts disconnected. */
    static void reset()
    {
        sStatus = STATUS_DISCONNECTED;
    }

    public static int setCallback(UspSysCb callback)
    {
        return UspSys.registerCallBack(UspSys.PID_LOGIN, callback);
    }

    public static int objAlloc(int instanceId, int type)
    {
        return UspSys.objAlloc();
    }

    public static int objFree(int objId)
    {
        return 0;
    }

    static void handle(UspMessage request)
    {
        int objId = request.getDstResId();
        switch (request.getMsg())
        {
            case 0:
                sLoginObjId = objId;
                sLostByNetwork = false;
                answer(objId, 102, STATUS_CONNECTING, 0);
                if (!SciLogin.serverAccepts())
                {
                    SciSys.setServerLoginStatus(0);
                    answer(objId, 101, STATUS_DISCONNECTED, 3);
                    break;
                }
                SciLogin.serverAccepted();
                UspDma.provision();
                SciSys.setServerLoginStatus(1);
                answer(objId, 100, STATUS_CONNECTED, 0);
                break;
            case 2:
                if (sStatus != STATUS_CONNECTING)
                {
                    break;
                }
                // a login still connecting is cancelled: fall through to the disconnect
            case 1:
                sLostByNetwork = false;
                SciSys.setServerLoginStatus(0);
                answer(objId, 101, STATUS_DISCONNECTED, 3);
                break;
            default:
                break;
        }
    }

    /** The network went away: a logged-in account is disconnected (reason 1, network). */
    public static void networkLost()
    {
        if (sStatus == STATUS_CONNECTED)
        {
            sLostByNetwork = true;
            SciSys.setServerLoginStatus(0);
            answer(sLoginObjId, 101, STATUS_DISCONNECTED, 1);
        }
    }

    /** The network is back: an account that the network took away logs in again. */
    public static void networkBack()
    {
        if (sLostByNetwork && sStatus == STATUS_DISCONNECTED)
        {
            sLostByNetwork = false;
            answer(sLoginObjId, 102, STATUS_CONNECTING, 0);
            SciSys.setServerLoginStatus(1);
            answer(sLoginObjId, 100, STATUS_CONNECTED, 0);
        }
    }

    private static void answer(int objId, int msgId, int newStatus, int reason)
    {
        UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(), UspSys.PID_LOGIN, 200,
                                        objId, 0, msgId);
        msg.addUint(14, sStatus);
        msg.addUint(15, newStatus);
        msg.addUint(16, reason);
        sStatus = newStatus;
        UspSys.deliver(msg);
    }
}
