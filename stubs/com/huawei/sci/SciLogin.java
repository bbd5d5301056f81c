package com.huawei.sci;

/**
 * Stand-in for the native stack's login API: the account handed to loginSetPara becomes the
 * current and last user once the stand-in server has accepted the login (UspLogin); accounts,
 * login flags and login settings are kept in SciStore.
 */
public class SciLogin
{
    private static SciLoginUserInfo sPendingUser;

    private static SciCfgLogin sPendingCfg;

    /** Keeps the account and flags of the coming login request. */
    public static int loginSetPara(SciLoginUserInfo userInfo, SciCfgLogin loginCfg)
    {
        sPendingUser = userInfo;
        sPendingCfg = loginCfg;
        return 0;
    }

    /**
     * Called by the stand-in login module when the server has accepted the login: the account is
     * stored as the last user and marked verified.
     */
    public static void serverAccepted()
    {
        if (sPendingUser == null)
        {
            return;
        }
        SciLoginUserInfo user = sPendingUser;
        SciStore.put("login.countryCode", user.countryCode);
        SciStore.put("login.areaCode", user.areaCode);
        SciStore.put("login.userName", user.userName);
        SciStore.put("login.authName", user.authName);
        SciStore.put("login.passWord", user.passWord);
        SciStore.put("login.imsi", SciStore.get("cfg.imsi"));
        SciCfgLogin cfg = (sPendingCfg != null) ? sPendingCfg : new SciCfgLogin();
        cfg.verified = 1;
        saveLoginCfg(cfg);
    }

    static void saveLoginCfg(SciCfgLogin cfg)
    {
        SciStore.put("login.remPass", String.valueOf(cfg.remPass));
        SciStore.put("login.autoLogin", String.valueOf(cfg.autoLogin));
        SciStore.put("login.verified", String.valueOf(cfg.verified));
    }

    /** The logged-in (or last) account with its password; null when none was ever accepted. */
    static SciLoginUserInfo currentUser()
    {
        if (SciStore.get("login.userName") == null)
        {
            return null;
        }
        SciLoginUserInfo user = new SciLoginUserInfo();
        user.countryCode = SciStore.get("login.countryCode");
        user.areaCode = SciStore.get("login.areaCode");
        user.userName = SciStore.get("login.userName");
        user.authName = SciStore.get("login.authName");
        user.passWord = SciStore.get("login.passWord");
        return user;
    }

    static void clearCurrentUser()
    {
        SciStore.put("login.passWord", null);
        SciStore.put("login.verified", "0");
        SciStore.put("login.autoLogin", "0");
    }

    public static SciLoginUserInfo getLastUserInfo()
    {
        return currentUser();
    }

    public static SciCfgLogin getLastUserLoginCfg()
    {
        if (SciStore.get("login.userName") == null)
        {
            return null;
        }
        SciCfgLogin cfg = new SciCfgLogin();
        cfg.remPass = SciStore.getLong("login.remPass", 0);
        cfg.autoLogin = SciStore.getLong("login.autoLogin", 0);
        cfg.verified = SciStore.getLong("login.verified", 0);
        return cfg;
    }

    /** The stored account's key: its user name, or the SIM (IMSI) it last logged in with. */
    private static boolean isStoredKey(String key)
    {
        return key != null
            && (key.equals(SciStore.get("login.userName")) || key.equals(SciStore.get("login.imsi")));
    }

    /** The account stored under this key (user name or IMSI); null for another one. */
    public static SciLoginUserInfo getUserInfo(String key)
    {
        return isStoredKey(key) ? currentUser() : null;
    }

    public static SciCfgLogin getUserLoginCfg(String key)
    {
        return isStoredKey(key) ? getLastUserLoginCfg() : null;
    }

    public static int cleanUserPassword(String account)
    {
        if (account != null && account.equals(SciStore.get("login.userName")))
        {
            SciStore.put("login.passWord", null);
        }
        return 0;
    }

    /** Whether the last account was verified by the server (sent with the login request). */
    public static boolean getVerify()
    {
        return SciStore.getLong("login.verified", 0) == 1;
    }

    /** The logged-in user's own number (its service number), in out[0]; 1 when none. */
    public static int getServicesNumber(String[] out)
    {
        String user = SciStore.get("login.userName");
        if (user == null || out == null || out.length == 0)
        {
            return 1;
        }
        out[0] = user;
        return 0;
    }

    /** The logged-in user's associated URIs: its sip URI and its tel URI. */
    public static long getAssoUriSize()
    {
        return (SciSys.getServerLoginStatus() == 1 && SciStore.get("login.userName") != null) ? 2
                                                                                             : 0;
    }

    public static String getAssoUri(long index)
    {
        String user = SciStore.get("login.userName");
        if (user == null)
        {
            return null;
        }
        if (index == 0)
        {
            return SciCfg.adjustNumberToUriX(user);
        }
        return (index == 1) ? "tel:" + user : null;
    }

    public static String getCfgValue(int major, int minor)
    {
        return SciStore.get("login.cfg." + major + "." + minor);
    }

    public static int setCfgValue(int major, int minor, String value)
    {
        SciStore.put("login.cfg." + major + "." + minor, value);
        return 0;
    }
}
