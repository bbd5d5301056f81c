package com.huawei.sci;

/**
 * Stand-in for the native stack's portal (uportal) API: the portal login status kept for the
 * client, the split of a stored portal URL into its parts, and the stand-in portal server's
 * accounts (each account's password, kept in SciStore at its first login; see UspUportal).
 */
public class SciUportal
{
    private static int sStatus = 2;

    public static int initial()
    {
        return 0;
    }

    public static int getStatus()
    {
        return sStatus;
    }

    public static int setLoginStatus(int status)
    {
        sStatus = status;
        return 0;
    }

    /**
     * The portal server checks a login: an account's first login keeps its password, a later one
     * must give the same password. The IMS login server checks its logins here too (one user base).
     */
    public static boolean portalLogin(String account, String password)
    {
        if (account == null || password == null)
        {
            return false;
        }
        String kept = SciStore.get("portal.password." + account);
        if (kept == null)
        {
            SciStore.put("portal.password." + account, password);
            return true;
        }
        return kept.equals(password);
    }

    /** The portal server changes an account's password when the old one is right. */
    public static boolean changePassword(String account, String oldPassword, String newPassword)
    {
        String kept = (account == null) ? null : SciStore.get("portal.password." + account);
        if (kept == null || !kept.equals(oldPassword) || newPassword == null)
        {
            return false;
        }
        SciStore.put("portal.password." + account, newPassword);
        return true;
    }

    /**
     * Splits "scheme://host[:port]/path[?query]" into parts[0] scheme, parts[1] host and port,
     * parts[2] path, parts[3] query; 1 when the text is no such URL.
     */
    public static int parseHttpUrl(String url, String[] parts)
    {
        if (url == null || parts == null || parts.length < 4)
        {
            return 1;
        }
        int sep = url.indexOf("://");
        if (sep <= 0)
        {
            return 1;
        }
        parts[0] = url.substring(0, sep);
        String rest = url.substring(sep + 3);
        int query = rest.indexOf('?');
        parts[3] = (query >= 0) ? rest.substring(query + 1) : "";
        rest = (query >= 0) ? rest.substring(0, query) : rest;
        int slash = rest.indexOf('/');
        parts[1] = (slash >= 0) ? rest.substring(0, slash) : rest;
        parts[2] = (slash >= 0) ? rest.substring(slash) : "";
        return 0;
    }
}
