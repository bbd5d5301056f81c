package com.huawei.sci;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native stack's login API: the account handed to loginSetPara becomes the
 * current and last user once the stand-in server has accepted the login (UspLogin). Every account
 * the server has accepted is kept in SciStore with its login flags (the stand-in servers' user
 * base), so each user who logged in on the device keeps their saved settings.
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
     * Whether the server takes the pending login: an account's first login keeps its password,
     * a later one must give the same. The portal server keeps the same password (SciUportal): the
     * stand-in servers share one user base.
     */
    public static boolean serverAccepts()
    {
        return sPendingUser != null
            && SciUportal.portalLogin(sPendingUser.userName, sPendingUser.passWord);
    }

    /**
     * Called by the stand-in login module when the server has accepted the login: the account is
     * stored among the accounts, as the last user, and marked verified.
     */
    public static void serverAccepted()
    {
        if (sPendingUser == null || sPendingUser.userName == null)
        {
            return;
        }
        SciLoginUserInfo user = sPendingUser;
        List<String> names = accounts();
        if (!names.contains(user.userName))
        {
            names.add(user.userName);
            SciStore.put("login.accounts", join(names));
        }
        SciStore.put("login.userName", user.userName);
        String key = "account." + user.userName + ".";
        SciStore.put(key + "countryCode", user.countryCode);
        SciStore.put(key + "areaCode", user.areaCode);
        SciStore.put(key + "authName", user.authName);
        SciStore.put(key + "passWord", user.passWord);
        SciStore.put(key + "imsi", SciStore.get("cfg.imsi"));
        SciCfgLogin cfg = (sPendingCfg != null) ? sPendingCfg : new SciCfgLogin();
        cfg.verified = 1;
        saveLoginCfg(cfg);
    }

    /** The user names of every account the server has accepted, oldest first. */
    public static List<String> accounts()
    {
        String stored = SciStore.get("login.accounts");
        List<String> names = new ArrayList<String>();
        if (stored != null && stored.length() > 0)
        {
            names.addAll(Arrays.asList(stored.split("\n")));
        }
        return names;
    }

    /** The accepted account that this number or URI names; null for none. */
    public static String accountOf(String uri)
    {
        for (String name : accounts())
        {
            if (SciCfg.compareUri(name, uri))
            {
                return name;
            }
        }
        return null;
    }

    private static String join(List<String> names)
    {
        StringBuilder sb = new StringBuilder();
        for (String name : names)
        {
            sb.append(sb.length() > 0 ? "\n" : "").append(name);
        }
        return sb.toString();
    }

    /** The flags of the last user's account. */
    static void saveLoginCfg(SciCfgLogin cfg)
    {
        String key = "account." + SciStore.get("login.userName") + ".";
        SciStore.put(key + "remPass", String.valueOf(cfg.remPass));
        SciStore.put(key + "autoLogin", String.valueOf(cfg.autoLogin));
        SciStore.put(key + "verified", String.valueOf(cfg.verified));
    }

    /** The logged-in (or last) account with its password; null when none was ever accepted. */
    static SciLoginUserInfo currentUser()
    {
        return account(SciStore.get("login.userName"));
    }

    /** The accepted account of this user name with its password; null for another one. */
    private static SciLoginUserInfo account(String name)
    {
        if (name == null || !accounts().contains(name))
        {
            return null;
        }
        String key = "account." + name + ".";
        SciLoginUserInfo user = new SciLoginUserInfo();
        user.countryCode = SciStore.get(key + "countryCode");
        user.areaCode = SciStore.get(key + "areaCode");
        user.userName = name;
        user.authName = SciStore.get(key + "authName");
        user.passWord = SciStore.get(key + "passWord");
        return user;
    }

    private static SciCfgLogin accountCfg(String name)
    {
        if (name == null || !accounts().contains(name))
        {
            return null;
        }
        String key = "account." + name + ".";
        SciCfgLogin cfg = new SciCfgLogin();
        cfg.remPass = SciStore.getLong(key + "remPass", 0);
        cfg.autoLogin = SciStore.getLong(key + "autoLogin", 0);
        cfg.verified = SciStore.getLong(key + "verified", 0);
        return cfg;
    }

    static void clearCurrentUser()
    {
        String key = "account." + SciStore.get("login.userName") + ".";
        SciStore.put(key + "passWord", null);
        SciStore.put(key + "verified", "0");
        SciStore.put(key + "autoLogin", "0");
    }

    public static SciLoginUserInfo getLastUserInfo()
    {
        return currentUser();
    }

    public static SciCfgLogin getLastUserLoginCfg()
    {
        return accountCfg(SciStore.get("login.userName"));
    }

    /** The account's user name for a key: its user name, or the SIM (IMSI) it last logged in with. */
    private static String accountByKey(String key)
    {
        if (key == null)
        {
            return null;
        }
        for (String name : accounts())
        {
            if (key.equals(name) || key.equals(SciStore.get("account." + name + ".imsi")))
            {
                return name;
            }
        }
        return null;
    }

    /** The account stored under this key (user name or IMSI); null for an unknown one. */
    public static SciLoginUserInfo getUserInfo(String key)
    {
        return account(accountByKey(key));
    }

    public static SciCfgLogin getUserLoginCfg(String key)
    {
        return accountCfg(accountByKey(key));
    }

    public static int cleanUserPassword(String account)
    {
        if (account != null && accounts().contains(account))
        {
            SciStore.put("account." + account + ".passWord", null);
        }
        return 0;
    }

    /** Whether the last account was verified by the server (sent with the login request). */
    public static boolean getVerify()
    {
        SciCfgLogin cfg = getLastUserLoginCfg();
        return cfg != null && cfg.verified == 1;
    }

    /**
     * The server's services number (its own service account, which sends the system messages), in
     * out[0]: -Dsci.servicesNumber, by default +861000 (in the international form the chat screen
     * gives every number), no user's account; 1 before any user has logged in.
     */
    public static int getServicesNumber(String[] out)
    {
        if (SciStore.get("login.userName") == null || out == null || out.length == 0)
        {
            return 1;
        }
        out[0] = System.getProperty("sci.servicesNumber", "+861000");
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
