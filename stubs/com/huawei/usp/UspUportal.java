package com.huawei.usp;

import com.huawei.sci.SciUportal;

import java.util.UUID;

/**
 * Stand-in for the native stack's uportal module (pid 71) and the portal server behind it.
 * Login (0) with the account and password of config node 33 (items 2 and 1): the server keeps
 * each account's password at its first login and refuses a later login with another one (100,
 * status 1); an accepted login is answered with logged in (100, status 0, alias = the account),
 * after the stack has stored what the login answer carries: the portal's service addresses
 * (items 12 to 21), built from the server address the user logged in to (items 4 port 5, type 6:
 * "0" http, else https; "localhost" when none is set), and the login token (item 28, also in the
 * query of item 20), the portal account id (item 9: the account), and the meeting abilities the enterprise subscribes to (item 23: a setting,
 * -Dsci.uportal.abilities, by default all of "Data;sdVideo;hdVideo"). Logout (1) is answered with logged out (101); modify password (3) with the
 * provision result (102: status 0, or 1 when the old password is wrong) and a click-to-dial call
 * (6) with its result (105, result 0, both numbers).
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

    /** Portal services by config item: 12 to 21. */
    private static final String[] SERVICES = {"ors", "ufs", "xcap", "conference", "sip", "push",
        "meeting", "eab", "ims", "bba"};

    static void handle(UspMessage request)
    {
        UspMessage msg;
        UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 33);
        int status = 0;
        switch (request.getMsg())
        {
            case 0:
                msg = answer(request, 100);
                if (!SciUportal.portalLogin(cfg.getString(2), cfg.getString(1)))
                {
                    status = 1;
                    break;
                }
                storeLoginAnswer(cfg);
                msg.addString(8, cfg.getString(2));
                break;
            case 1:
                msg = answer(request, 101);
                break;
            case 3:
                msg = answer(request, 102);
                status = SciUportal.changePassword(cfg.getString(2), request.getString(3),
                                                   request.getString(4)) ? 0 : 1;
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
        msg.addUint(1, status);
        UspSys.deliver(msg);
    }

    /** The service addresses and the token of a login answer, as the stack stores them. */
    private static void storeLoginAnswer(UspCfg cfg)
    {
        String host = cfg.getString(4);
        String port = cfg.getString(5);
        host = (host == null || host.length() == 0) ? "localhost" : host;
        String base = (host.contains("://") ? "" : "0".equals(cfg.getString(6)) ? "http://" : "https://")
            + host + ((port == null || port.length() == 0) ? "" : ":" + port) + "/";
        String token = UUID.randomUUID().toString();
        for (int i = 0; i < SERVICES.length; i++)
        {
            cfg.setString(12 + i, base + SERVICES[i]);
        }
        cfg.setString(20, base + "ims?token=" + token);
        cfg.setString(28, token);
        cfg.setString(9, cfg.getString(2));
        cfg.setString(23, System.getProperty("sci.uportal.abilities", "Data;sdVideo;hdVideo"));
    }

    private static UspMessage answer(UspMessage request, int msgId)
    {
        return new UspMessage(UspSys.getInitialInstanceId(), UspSys.PID_UPORTAL, 200,
                              request.getDstResId(), 0, msgId);
    }
}
