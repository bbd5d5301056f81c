/*
 * Static accessors over one cached preferences file for the login screen: the login-in and logout
 * flags, the server address and port, and the uportal login flag. Every method goes through
 * PrefsCache.getPrefs with the same file name, so all values share one store. The class keeps no
 * state of its own.
 */
package com.huawei.xs.component.login.prefs;

import android.content.Context;

import com.huawei.xs.widget.base.util.PrefsCache;

public final class LoginPrefs
{
    private static final String PREFERENCES_USER_CENTER = "com.huawei.rcs.common.APP_UC";
    private static final String KEY_LOGIN_STATE = "is_login_in";
    private static final String KEY_EXIT_APP = "is_login_out";
    private static final String KEY_UPORTAL_ADDRESS = "uportal.ims.northcom.cn";
    private static final String KEY_UPORTAL_PORT = "uportal_server_port";
    private static final String KEY_IS_U_PORTAL_LOGIN = "is_uportal_login";
    
    public static void setLoginIn(Context ctx, boolean is_login_in)
    {
        PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).putBoolean(KEY_LOGIN_STATE, is_login_in);
    }
    
    public static void setLoginOut(Context ctx, boolean is_login_out)
    {
        PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).putBoolean(KEY_EXIT_APP, is_login_out);
    }
    
    public static boolean isLoginOut(Context ctx)
    {
        // Returns false when nothing has been stored, so an unset flag counts as not logged out.
        return PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).getBoolean(KEY_EXIT_APP, false);
    }
    
    private static void putString(Context ctx, String key, String value)
    {
        PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).putString(key, value);
    }
    
    public static void setServerAddress(Context ctx, String address)
    {
        putString(ctx, KEY_UPORTAL_ADDRESS, address);
    }
    
    public static void setServerPort(Context ctx, String port)
    {
        putString(ctx, KEY_UPORTAL_PORT, port);
    }
    
    private static String getString(Context ctx, String key, String defaultValue)
    {
        return PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).getString(key, defaultValue);
    }
    
    public static String getServerAddress(Context ctx)
    {
        // Returns the built-in default address when nothing has been stored under the address key.
        return getString(ctx, KEY_UPORTAL_ADDRESS, "uportal.ims.operator.example");
    }
    
    public static String getServerPort(Context ctx)
    {
        // The port is kept as a string; with nothing stored, "443" is returned.
        return getString(ctx, KEY_UPORTAL_PORT, "443");
    }
    
    public static boolean isUportalLogin(Context ctx)
    {
        // Defaults to true, so WidgetLogin takes the uportal path unless false has been stored.
        return PrefsCache.getPrefs(ctx, PREFERENCES_USER_CENTER).getBoolean(KEY_IS_U_PORTAL_LOGIN, true);
    }
}
