package com.huawei.rcs.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciCfgLogin;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginCb;
import com.huawei.sci.SciSys;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This is the login interface of the User service, its function includes:
 * </p>
 * user login to and logout from portal server.
 * 
 * */
public final class LoginApi {
    /** The tag of this class */
    private static final String TAG = "LoginApi";

    /** The state of initialization */
    private static boolean initialized = false;

    /** Authentication callback */
    private static SciLoginCb.Callback loginCallback = new LoginCallback();

    /** Whether PUSH is enabled */
    private static boolean bPushEnabled = false;
    
    /**
     * init the login module and register
     * to sci lib to receive notification.
     * */
    public static void init(final Context ctx, final String uiVersion) {
        // Any Exception during setup is only logged, so callers get no failure signal.
        try {
            if (null == ctx) {
                Log.e(TAG, "init(),ctx = null");
                return;
            }

            // A null ctx or an empty uiVersion returns before anything is initiated.
            if (TextUtils.isEmpty(uiVersion)) {
                Log.e(TAG, "init(), uiVersion is null");
                return;
            }

            // ClientApi.initiate runs on every call. Only LoginApi2.init is guarded by the
            // initialized flag.
            ClientApi.initiate(ctx, uiVersion);

            if (!initialized) {
                LoginApi2.init(ctx);
                initialized = true;
            }

            // The login callback and the screen listener are registered again on each call.
            SciLoginCb.setCallback(loginCallback);
            
            ScreenActionUtil.start(ctx);
        } catch (Exception e) {
            Log.e(TAG, "init(),Exception e is ", e);
        }
    }

    /**
     * shut down the login module and the client.
     * */
    public static void shutdown() {     
        LoginApi2.destroy();
        ClientApi.destroy();
        initialized = false;
    }

    /**
     * Indicate the initialized state of this api.
     * 
     * @return whether it is initialized.
     * */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * login with the given user information and configuration.
     * 
     * @param userInfo
     *            user information
     * @param loginCfg
     *            login configuration
     */
    public static void login(final UserInfo userInfo, final LoginCfg loginCfg) {
        // User type 0 is set before every login.
        SciCfg.setUserType(0);
        SciLog.logApi(TAG, "login");
        LoginApi2.login(userInfo, loginCfg);
    }

    public static void logout() {
        SciLog.logApi(TAG, "logout");
        // The login time is cleared before LoginApi2 logs out.
        SciCfg.clrLoginTime();
        LoginApi2.logout();
    }

    /**
     * Indicate the current login status.
     * 
     * @return the login status listed as follows:
     *         0--unknown
     *         1--PROGRESS
     *         2--LOGOUT
     *         3--LOGIN
     * */
    public static int getLoginStatus() {
        // Maps server codes to the documented values: 0 becomes 2 (LOGOUT), 1 stays 1 (PROGRESS)
        // and 2 becomes 3 (LOGIN). Any other code gives 0.
        int status = SciSys.getServerLoginStatus();
        int loginStatus = 0;
        switch (status) {
            case 0: {
                loginStatus = 2;
            }
            break;
            case 1: {
                loginStatus = 1;
            }
            break;
            case 2: {
                loginStatus = 3;
            }
            break;
            default: {
            }
        }
        return loginStatus;
    }

    /**
     * Obtains user id of the current logged in or client.
     * 
     * @return Current or last user id. If no logged in nor login before, the
     *         return value is null.
     * */
    public static String getCurrentUserId() {
        String userId = null;
        UserInfo userInfo = LoginApi2.getLastUserInfo();
        if (null != userInfo) {
            userId = userInfo.userName;
        }

        return userId;
    }

    public static String getLastUserId() {
        String userId = null;
        UserInfo userInfo = LoginApi2.getLastUserInfo();
        if (null != userInfo) {
            userId = userInfo.userName;
        }

        return userId;
    }

    public static String getUserName() {
        return getCurrentUserId();
    }

    public static String getCurrentNumber() {
        return getCurrentUserId();
    }

    public static String getCurrentAccount() {
        return getCurrentUserId();
    }

    /**
     * Clears the saved password of the given account.
     * @param userAccount the account.
     * @return void.
     */
    public static void clearPassword(String userAccount) {
        SciLogin.cleanUserPassword(userAccount);
    }

    /**
     * Obtains the associated URIs.
     * 
     * @return the associated URIs.
     */
    public static List getAssociatedUris() {
        List uris = new ArrayList();
        // Indices run from 0 to size-1, and null entries are skipped. The list can be shorter than
        // the reported size, and it is empty when the size is 0 or negative.
        long assoUrisNum = SciLogin.getAssoUriSize();
        for (long i = 0; i < assoUrisNum; i++) {
            String uri = SciLogin.getAssoUri(i);
            if (null != uri) {
                uris.add(uri);
            }
        }
        return uris;
    }

    /**
     * Obtains the user information for the given user id.
     * 
     * @param userId
     *            User id to obtain user info for.
     * @return User info for the given user id, null when failed.
     * */
    public static UserInfo getUserInfo(final String userId) {
        return LoginApi2.getUserInfo(userId);
    }

    /** 
     * called for get login config with a user id.
     * @param userId
     * @return LoginCfg, null when userId is null
     */
    public static LoginCfg getLoginCfg(final String userId) {
        // A null userId returns null without querying LoginApi2.
        return null == userId ? null : LoginApi2.getUserLoginCfg(userId);
    }
    
    /** 
     * called for save the login config.
     * @param cfg
     * @return void
     */
    public static void saveLoginCfg(final LoginCfg cfg) {
        // Each boolean becomes 1 or 0 for the native config. cfg must not be null.
        SciCfgLogin cfgLogin = new SciCfgLogin();
        cfgLogin.remPass = cfg.remPass ? 1 : 0;
        cfgLogin.autoLogin = cfg.autoLogin ? 1 : 0;
        cfgLogin.verified = cfg.verified ? 1 : 0;
        SciCfg.setSciLoginCfg(cfgLogin); 
    }
    
    /**
     * called for get whether is logged in.
     * @return whether is logged in.
     */
    public static boolean isLoggedIn() {
        return LoginApi2.isServerLoggedIn();
    }

    /**
     * called for get current user's numbers.
     * @return String
     */
    public static String getMsisdn() {
        String msisdn = "";
        String impu = SciCfg
                .getDmParam("./3GPP_IMS/RCS/Public_user_identity_List/1/Public_user_identity");
        // impu comes from the first entry of the public user identity list in the DM tree.
        msisdn = SciCfg.getUriUserPart(impu);

        SciLog.logApi(TAG, "getMsisdnFromDm impu = " + impu + " msisdn = "
                + msisdn);
        return msisdn;
    }
    
    public static int setConfig(int majorVal, int minorVal, String value) {
        int ret = 0;
        SciLog.logApi(TAG, "setConfig majorType:" + majorVal + " minorType:" + Integer.MAX_VALUE + " value:" + value);

        // minorVal is ignored. Integer.MAX_VALUE is always passed as the minor value to SciLogin.
        switch (majorVal) {
            case 70: {
                // Only the exact string "1" disables version checking. Any other value, including
                // null, enables it.
                LoginApi2.setVersionCheckDisabled("1".equals(value));
            }
            break;
            case 74: {
                // Stored version and token data are reset before the value is passed on. The
                // result of setCfgValue is not kept, so ret stays 0.
                SciCfg.setDmParam("./HuaweiExt/VERS/version", "0");
                SciCfg.setDmParam("./HuaweiExt/VERS/validity", "0");
                SciCfg.setDmParam("./HuaweiExt/TOKEN/token", "");
                SciCfg.setDmParam("./HuaweiExt/TOKEN/validity", "0");
                SciLogin.setCfgValue(majorVal, Integer.MAX_VALUE, value);
            }
            break;
            case 400: {
                // Kept only locally for isPushEnabled and not passed to SciLogin. A null value
                // leaves the previous setting.
                if (value != null)
                    bPushEnabled = value.equals("1");
            }
            break;
            default: {
                ret = SciLogin.setCfgValue(majorVal, Integer.MAX_VALUE, value);
            }
        }
        return ret;
    }
   
    public static boolean isPushEnabled() {
        return bPushEnabled;
    }
    
    /**
     * Network quality reporting follows config 87, which the app sets to "1" at start.
     */
    public static boolean isNetworkQualityEnabled() {
        return "1".equals(getConfig(87, Integer.MAX_VALUE));
    }

    public static String getConfig(int majorVal, int minorVal) {
        // minorVal is ignored here as well.
        return SciLogin.getCfgValue(majorVal, Integer.MAX_VALUE);
    }
   
    public static void refreshPushRegister() {
        // Does nothing until init has set initialized.
        if (initialized) {
            SciLog.logApi(TAG, "pushRefreshRegister");
            LoginApi2.cancelLogin();
        }
    }
}
