package com.huawei.sci;

/**
 * Stand-in for the native stack's configuration API: every setting is kept in SciStore and given
 * back as set; the URI helpers do their work in Java (user part, sip URI, comparison by the
 * trailing digits).
 */
public class SciCfg
{
    /** Numbers at least this long compare by their last this-many characters. */
    private static final int MAX_URI_LEN_FOR_CMP = 11;

    private static final String DEFAULT_DOMAIN = "rcs.local";

    /** The country code the app puts before a number (NumberUtils, the call log): China's. */
    private static final String DEFAULT_COUNTRY_CODE = "86";

    private static int set(String name, String value)
    {
        SciStore.put(name, value);
        return 0;
    }

    public static int SetIpAddress(String ipAddress)
    {
        return set("cfg.ipAddress", ipAddress);
    }

    public static int SetIpType(int ipType)
    {
        return set("cfg.ipType", String.valueOf(ipType));
    }

    public static boolean getIpv6Scene()
    {
        return "1".equals(SciStore.get("cfg.ipType"));
    }

    public static String getLocalIP()
    {
        String ip = SciStore.get("cfg.ipAddress");
        return (ip != null) ? ip : SciStore.get("cfg.localUri");
    }

    public static int setLocalUri(String localUri)
    {
        return set("cfg.localUri", localUri);
    }

    /** The login time window is not limited by the stand-in server: always valid (0). */
    public static int checkLoginTime()
    {
        return 0;
    }

    public static int clrLoginTime()
    {
        return 0;
    }

    /** Forgets the current user's password and login flags. */
    public static int clearCfgFilesForUser()
    {
        SciLogin.clearCurrentUser();
        return 0;
    }

    public static SciLoginUserInfo getCurUserInfo()
    {
        return SciLogin.currentUser();
    }

    public static SciCfgLogin getSciLoginCfg()
    {
        SciCfgLogin cfg = SciLogin.getLastUserLoginCfg();
        return (cfg != null) ? cfg : new SciCfgLogin();
    }

    public static int setSciLoginCfg(SciCfgLogin cfg)
    {
        SciLogin.saveLoginCfg(cfg);
        return 0;
    }

    public static String getDmParam(String name)
    {
        String value = SciStore.get("dm." + name);
        return (value != null) ? value : "";
    }

    public static int setDmParam(String name, String value)
    {
        return set("dm." + name, value);
    }

    public static String getDmLargeParam(String name)
    {
        return SciStore.get("dm." + name);
    }

    public static int setDmCurVersion(String version)
    {
        return set("dm.curVersion", version);
    }

    public static int setDmLanguage(String language)
    {
        return set("dm.language", language);
    }

    public static boolean getIsDbShare()
    {
        return false;
    }

    public static boolean getIsRCSEA()
    {
        return false;
    }

    public static int getMaxUriLenForCmp()
    {
        return MAX_URI_LEN_FOR_CMP;
    }

    /** "sip:123@domain;user=phone" and "tel:123" give "123"; a plain number is returned as is. */
    public static String getUriUserPart(String uri)
    {
        if (uri == null)
        {
            return null;
        }
        String user = uri.trim();
        int colon = user.indexOf(':');
        if (user.startsWith("sip:") || user.startsWith("sips:") || user.startsWith("tel:"))
        {
            user = user.substring(colon + 1);
        }
        int end = user.length();
        int at = user.indexOf('@');
        int semi = user.indexOf(';');
        if (at >= 0)
        {
            end = at;
        }
        if (semi >= 0 && semi < end)
        {
            end = semi;
        }
        return user.substring(0, end);
    }

    /** A number as the sip URI of the user's domain; a URI is returned as is. */
    public static String adjustNumberToUriX(String number)
    {
        if (number == null)
        {
            return null;
        }
        if (number.startsWith("sip:") || number.startsWith("sips:") || number.startsWith("tel:"))
        {
            return number;
        }
        return "sip:" + number + "@" + domain();
    }

    /**
     * The one form of a number or URI that its callers key and compare by ("only number"): the
     * user part; of a phone number with the account's country code ("+" and the code) the number
     * without it, and of a long one its trailing digits, so that "+8613900000003" and
     * "13900000003", or "+866025550147" and "6025550147", give the same; a user part that is no
     * phone number is returned as is.
     */
    public static String getOnlyUri(String number)
    {
        String user = getUriUserPart(number);
        if (user == null || !user.matches("\\+?[0-9]+"))
        {
            return user;
        }
        String digits = user.startsWith("+") ? user.substring(1) : user;
        String country = countryCode();
        if (user.startsWith("+") && digits.startsWith(country))
        {
            digits = digits.substring(country.length());
        }
        return digits.length() > MAX_URI_LEN_FOR_CMP ? digits.substring(digits.length() - MAX_URI_LEN_FOR_CMP) : digits;
    }

    /** The current account's country code, digits only; one without is in the app's (+86). */
    private static String countryCode()
    {
        SciLoginUserInfo user = SciLogin.currentUser();
        String code = (user == null || user.countryCode == null) ? "" : user.countryCode.replaceAll("[^0-9]", "");
        return (code.length() > 0) ? code : DEFAULT_COUNTRY_CODE;
    }

    /** True when both name the same user: equal user parts, or equal trailing digits when long. */
    public static boolean compareUri(String uri1, String uri2)
    {
        String a = getUriUserPart(uri1);
        String b = getUriUserPart(uri2);
        if (a == null || b == null)
        {
            return false;
        }
        if (a.length() >= MAX_URI_LEN_FOR_CMP && b.length() >= MAX_URI_LEN_FOR_CMP)
        {
            return a.substring(a.length() - MAX_URI_LEN_FOR_CMP)
                    .equals(b.substring(b.length() - MAX_URI_LEN_FOR_CMP));
        }
        return a.equals(b);
    }

    private static String domain()
    {
        String domain = SciStore.get("cfg.domain");
        return (domain != null) ? domain : DEFAULT_DOMAIN;
    }

    public static int setClientVersion(String version)
    {
        return set("cfg.clientVersion", version);
    }

    public static int setDevType(String devType)
    {
        return set("cfg.devType", devType);
    }

    public static int setImei(String imei)
    {
        return set("cfg.imei", imei);
    }

    public static int setImsi(String imsi)
    {
        return set("cfg.imsi", imsi);
    }

    public static int setLogEncrypt(int encrypt)
    {
        return set("cfg.logEncrypt", String.valueOf(encrypt));
    }

    public static int setLogLevel(int level)
    {
        return set("cfg.logLevel", String.valueOf(level));
    }

    public static int setMCC(String mcc)
    {
        return set("cfg.mcc", mcc);
    }

    public static int setMNC(String mnc)
    {
        return set("cfg.mnc", mnc);
    }

    public static int setMsisdn(String msisdn)
    {
        return set("cfg.msisdn", msisdn);
    }

    public static int setTerminalModel(String model)
    {
        return set("cfg.terminalModel", model);
    }

    public static int setTerminalSWVer(String version)
    {
        return set("cfg.terminalSwVer", version);
    }

    public static int setTerminalVendor(String vendor)
    {
        return set("cfg.terminalVendor", vendor);
    }

    public static int setUseNetType(int netType)
    {
        return set("cfg.netType", String.valueOf(netType));
    }

    public static int setUserAgent(String userAgent)
    {
        return set("cfg.userAgent", userAgent);
    }

    public static int setUserType(int userType)
    {
        return set("cfg.userType", String.valueOf(userType));
    }

    public static int setXAcodecpri(String codecPriority)
    {
        return set("cfg.xAcodecpri", codecPriority);
    }

    /** The one-time password from the configuration SMS: the stand-in server accepts it. */
    public static int startHttpsWithOTP(String url, String otp)
    {
        return set("dm.otp", otp);
    }
}
