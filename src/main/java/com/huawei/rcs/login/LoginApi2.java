/*
 * Static entry point for login: init stores the Android context, installs the four message
 * callbacks, starts log upload and the upgrade manager, registers a connectivity receiver and
 * obtains the LocalBroadcastManager through which every callback class reports results. login
 * validates the caller's UserInfo and LoginCfg, optionally seeds device-management parameters,
 * then allocates a login object and sends it message 50; cancelLogin and logout send message 50 to
 * that same object. The other methods read or clear stored user data through SciLogin, SciCfg and
 * SharedPreferences. init must run first, and destroy once per init.
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.client.ClientContext;
import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.log2.UpLogApi;
import com.huawei.rcs.login.session.OtpSmsHelper;
import com.huawei.rcs.login.session.UserStatusNotifier;
import com.huawei.rcs.upgrade.UpgradeManager;
import com.huawei.sci.CsfNty;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciCfgLogin;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciLoginUserInfo;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciSysCb;
import com.huawei.usp.UspCfg;
import com.huawei.usp.UspDma;
import com.huawei.usp.UspLogin;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspMwi;
import com.huawei.usp.UspSys;
import com.huawei.usp.UspSysCb;

import java.util.Locale;

public final class LoginApi2 {
    private static final String TAG = "LoginApi";

    /**
     * Set only by init; getImsi, setImsiLoginStatus, destroy and the callback classes read it.
     */
    public static Context context;
    /**
     * Assigned near the end of init, after the callbacks are installed; DmCallback,
     * LoginMsgCallback, MwiCallback and NotifyCallback all send through it.
     */
    static LocalBroadcastManager broadcastManager;

    private static final String[] dmPaths = new String[]{
        "./HuaweiExt/IM/MaxMessageSize",
        "./HuaweiExt/IM/SupportIcon",
        "./APPLICATION/IM/imMsgTech",
        "./3GPP_IMS/RCS/SecondaryDevicePar/GeoLocPush",
        "./IM/RCS/Ext/RCS-e/imCapAlwaysON",
        "./HuaweiExt/IM/ModeType",
        "./IM/RCS/CONF-FCTY-URI",
        "./IMS conferencing/RCS/Conf_Factory_URI",
        "./IM/RCS/AS_URI",
        "./HuaweiExt/IM/RMCSipUri",
        "./HuaweiExt/Other/TransportTypeForPS",
        "./HuaweiExt/Other/TransportTypeForWifi",
        "./HuaweiExt/Other/TransportTypeForPC",
        "./CapDiscovery/Ext/RCS-e/querytype",
        "./3GPP_IMS/RCS/IntUrlFmt",
        "./IM/RCS/Ext/RCS/MaxSizeFileTr",

        "./HuaweiExt/Common/RCSModules",
        "./HuaweiExt/Common/RCSFramework"
    };
    private static NetworkChangeReceiver connectivityReceiver;
    private static String clientVersion;
    /**
     * login parses config (0, Integer.MAX_VALUE) into autoType; only the value 2 runs the DM
     * auto-configuration branch, and an empty value falls back to 1.
     */
    private static int loginTypeDefault = 1;
    private static int loginTypeAuto = 2;
    private static boolean versionCheckDisabled = false;
    /**
     * Bound applied by login to both userName and passWord: 128 characters pass, 129 are rejected.
     */
    private static final int maxCredentialLength = 128;

    public static void init(Context ctx) {
		context = ctx;

		ClientContext.setContext(ctx);

		SciSysCb.setCallback(mNotifyCallback);
		UspLogin.setCallback(mLoginCallback);
		UspDma.setCallback(mDMCallback);
		UspMwi.setCallback(mMwiCallback);

		CsfNty.registerReceiver(new UserStatusNotifier(ctx),
				"NTY_CRS_USER_STATUS_CHANGED");

		if (ctx != null) {
			UpLogApi.init(ctx);
		} else {
			SciLog.e("LogApi", "init(), ctx = null");
		}

		// set the log directory
		UspCfg cfg = new UspCfg(UspSys.getInitialInstanceId(), 1);
		cfg.setString(14, UpLogApi.getLogDir());

        UpgradeManager.init(ctx);

        connectivityReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, filter);

        broadcastManager = LocalBroadcastManager.getInstance(ctx);

        SciCfg.setLocalUri(NetworkUtils.getIpAddress(context));
    }



    /**
     * Undoes the receiver registration from init. Android throws IllegalArgumentException if the
     * receiver is not registered, so call this once per init.
     */
    public static void destroy() {
        context.unregisterReceiver(connectivityReceiver);
        connectivityReceiver = null;
        OtpSmsHelper.unregister();

    }

    /**
     * Checks run in this order: login time, null arguments, user name, password; each failure
     * returns before any login object is touched, and only the login-time failure broadcasts
     * anything.
     */
    public static void login(UserInfo userInfo, LoginCfg loginCfg) {
		SciLog.d(TAG, "user login");

		int InstanceId = UspSys.getInitialInstanceId();
        long autoType = loginTypeDefault;
        // A non-empty value must parse as a long; text such as "auto" makes Long.valueOf throw
        // NumberFormatException.
        String value = LoginApi.getConfig(0, Integer.MAX_VALUE);

        if (!TextUtils.isEmpty(value)) {
            autoType = Long.valueOf(value);
        }

        //check if login time is valid
        if (0 != SciCfg.checkLoginTime()) {
            Intent it = new Intent("com.huawei.rcs.login.STATUS_CHANGED");
            it.putExtra("old_status", 3);
            it.putExtra("new_status", 3);
            it.putExtra("reason", 43);
            broadcastManager.sendBroadcast(it);
            return;
        }

		if (userInfo == null || loginCfg == null) {
			SciLog.e(TAG, "login failed userInfo or loginCfg is null");
            return;
        }
        if (userInfo.userName == null || userInfo.userName.length() > maxCredentialLength) {
            SciLog.e(TAG, "login failed userInfo username is incorrect");
            return;
        }
        if (userInfo.passWord != null && userInfo.passWord.length() > maxCredentialLength) {
            SciLog.e(TAG, "login failed userInfo password is incorrect");
            return;
        }

        // Auto configure from DM.
        if (autoType == loginTypeAuto) {
            // Results "-1", "-2" and "-3" leave the validity parameter as it is; any other version
            // string sets it to "0" unless setVersionCheckDisabled(true) was called.
            String version = SciCfg.getDmParam("./HuaweiExt/VERS/version");

            if (!version.equals("-1") && !version.equals("-2") &&
                    !version.equals("-3")) {

				if (!versionCheckDisabled) {
					SciCfg.setDmParam("./HuaweiExt/VERS/validity", "0");
                }
            }
            // The MSISDN is the user name if it already starts with the country code, otherwise
            // the two joined: code "44" with user name "7000111" gives "447000111", while
            // "447000111" is used unchanged.
            if (userInfo.userName.startsWith(userInfo.countryCode)) {

                SciLog.d(TAG, "login msisdn = " + userInfo.userName);
                SciCfg.setMsisdn(userInfo.userName);
            } else {
                String MSISDN = userInfo.countryCode + userInfo.userName;
                SciLog.d(TAG, "login msisdn = " + MSISDN);
                SciCfg.setMsisdn(MSISDN);
            }
            setDeviceInfo(context);
        }

        SciLoginUserInfo userInfoC = new SciLoginUserInfo();
        SciCfgLogin loginCfgC = new SciCfgLogin();

        userInfoC.countryCode = userInfo.countryCode;
        userInfoC.areaCode = userInfo.areaCode;
        userInfoC.passWord = userInfo.passWord;
        userInfoC.userName = userInfo.userName;
        userInfoC.authName = userInfo.authName;

        // The login config fields are longs, so each flag becomes 1 or 0; getLastUserInfo and
        // getUserLoginCfg convert back by testing for 1.
        loginCfgC.remPass = loginCfg.remPass ? (long) 1 : (long) 0;
        loginCfgC.autoLogin = loginCfg.autoLogin ? (long) 1 : (long) 0;
        loginCfgC.verified = loginCfg.verified ? (long) 1 : (long) 0;

        // At most one login object is kept: an earlier one is freed before a new one is allocated,
        // and cancelLogin and logout address the new id. Message 50 below ends with 0 here, 2 in
        // cancelLogin and 1 in logout.
        if (loginObjId > 0) {
            UspLogin.objFree(loginObjId);
        }

        loginObjId = UspLogin.objAlloc(InstanceId, 0);

        NetworkUtils.reportNetConnect(context, false);

        SciLogin.loginSetPara(userInfoC, loginCfgC);
        UspMessage msg = new UspMessage(InstanceId,
                50,
                0, loginObjId, 0);

        msg.addUint(1, loginCfg.autoLogin ? 1 : 0);
        msg.addUint(2, SciLogin.getVerify() ? 1 : 0);

        msg.send();

    }

    public static void cancelLogin() {
        int UspInstanceId = UspSys.getInitialInstanceId();

        UspMessage msg = new UspMessage(UspInstanceId, 50,
                0, loginObjId, 2);
        msg.send();
    }

    /**
     * Clears the stored config files, then marks the current IMSI as not logged in; if no IMSI can
     * be read, null is passed on.
     */
    public static void clearUserCfg2() {
        SciCfg.clearCfgFilesForUser();

        String imsi = getImsi();
        setImsiLoginStatus(imsi, false);

        SciLog.d(TAG, "clearUserCfg() end.");

    }

    /**
     * Stores the flag under the encrypted IMSI in the "setting_config" preferences; commit writes
     * synchronously. Without a context it only logs.
     */
    private static void setImsiLoginStatus(String imsi, boolean status) {
        SharedPreferences cfg;

        if (context == null) {
            SciLog.d(TAG, "setImsiLoginStatus() faled, mContext = null");
            return;
        }

        imsi = SciSys.encryptData(imsi);

        cfg = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);

        cfg.edit().putBoolean(imsi, status).commit();
    }

    /**
     * Returns null when there is no context, no TelephonyManager or an empty subscriber id, so
     * callers never get an empty string.
     */
    private static String getImsi() {
        String imsi = null;

        if (context == null) {
            return null;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            imsi = tm.getSubscriberId();
            if (imsi != null && imsi.length() > 0) {
                SciLog.d(TAG, "getImsi success, imsi is " + SciSys.encryptData(imsi));
            } else {
                SciLog.d(TAG, "getImsi failed");
                imsi = null;
            }
        } else {
            SciLog.d(TAG, "getImsi failed");
        }
        return imsi;
    }

	/**
	 * Clears the verified flag in the stored login config before sending message 50 ending in 1 to
	 * the current login object.
	 */
	public static void logout() {
		SciLog.d(TAG, "user logout");

		int InstanceId = UspSys.getInitialInstanceId();
        SciCfgLogin loginCfg = SciCfg.getSciLoginCfg();
        loginCfg.verified = 0;

        SciCfg.setSciLoginCfg(loginCfg);

        UspMessage msg = new UspMessage(InstanceId, 50,
                0, loginObjId, 1);

        msg.send();
    }

    /**
     * The password is copied only when a stored login config exists with remPass equal to 1; the
     * LoginCfg built here serves only that test and is not returned. Null when SciLogin holds no
     * last user.
     */
    public static UserInfo getLastUserInfo() {
        UserInfo userInfo = null;
        SciLoginUserInfo sciUserInfo = SciLogin.getLastUserInfo();

        if (sciUserInfo != null) {
            LoginCfg loginCfg = null;
            userInfo = new UserInfo();
            userInfo.countryCode = sciUserInfo.countryCode;
            userInfo.areaCode = sciUserInfo.areaCode;
            userInfo.userName = sciUserInfo.userName;
            userInfo.authName = sciUserInfo.authName;

            SciCfgLogin sciLoginCfg = SciLogin.getLastUserLoginCfg();
            if (sciLoginCfg != null) {
                loginCfg = new LoginCfg();
                loginCfg.autoLogin = sciLoginCfg.autoLogin == 1;
                loginCfg.remPass = sciLoginCfg.remPass == 1;
                loginCfg.verified = sciLoginCfg.verified == 1;
            }
            if (loginCfg != null && loginCfg.remPass) {
                userInfo.passWord = sciUserInfo.passWord;
            }

            SciLog.d(TAG, "getLastUserInfo userInfo.username:" + userInfo.userName);
        }
        return userInfo;
    }

    /**
     * A null or empty imsi returns null without asking SciLogin; the password follows the same
     * remPass rule as getLastUserInfo, read through getUserLoginCfg.
     */
    public static UserInfo getUserInfo(String imsi) {
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(imsi)) {
            SciLoginUserInfo sciUserInfo = SciLogin.getUserInfo(imsi);
            if (sciUserInfo != null) {
                userInfo = new UserInfo();
                userInfo.countryCode = sciUserInfo.countryCode;
                userInfo.areaCode = sciUserInfo.areaCode;
                userInfo.userName = sciUserInfo.userName;
                userInfo.authName = sciUserInfo.authName;
                LoginCfg loginCfg = LoginApi2.getUserLoginCfg(imsi);
                if (loginCfg != null && loginCfg.remPass) {
                    userInfo.passWord = sciUserInfo.passWord;
                }
            } else {
                userInfo = null;
            }
        }
        return userInfo;
    }

    /**
     * Unlike getLastUserInfo and getUserInfo, the password is copied without a remPass check.
     */
    public static UserInfo getCurUserInfo() {
        UserInfo userInfo = null;
        SciLoginUserInfo sciUserInfo = SciCfg.getCurUserInfo();

        if (sciUserInfo != null) {
            userInfo = new UserInfo();
            userInfo.countryCode = sciUserInfo.countryCode;
            userInfo.areaCode = sciUserInfo.areaCode;
            userInfo.userName = sciUserInfo.userName;
            userInfo.authName = sciUserInfo.authName;
            userInfo.passWord = sciUserInfo.passWord;
        }
        return userInfo;
    }

    public static LoginCfg getUserLoginCfg(String imsi) {
        LoginCfg loginCfg = null;
        if (!TextUtils.isEmpty(imsi)) {
            SciCfgLogin sciLoginCfg = SciLogin.getUserLoginCfg(imsi);
            if (sciLoginCfg != null) {
                loginCfg = new LoginCfg();
                loginCfg.remPass = sciLoginCfg.remPass == 1;
                loginCfg.autoLogin = sciLoginCfg.autoLogin == 1;
                loginCfg.verified = sciLoginCfg.verified == 1;
            }
        }
        return loginCfg;
    }

    /**
     * True only when the reported status is 1; any other value, including 0, counts as not logged
     * in.
     */
    public static boolean isServerLoggedIn() {
        boolean ret = false;
        int value = SciSys.getServerLoginStatus();
        SciLog.d(TAG, "server login status: " + value);
        ret = (1 == SciSys.getServerLoginStatus());
        return ret;
    }

    /**
     * A device whose "key_is_main_device" preference is false sends a null IMSI, which also leaves
     * MCC and MNC empty below; the IMEI is still set.
     */
    private static void setDeviceInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        String imei = telephonyManager.getDeviceId();

        boolean mIsMainDevice = true;

        if (context != null) {
            SharedPreferences preferences = context
                    .getSharedPreferences("setting_config", Context.MODE_PRIVATE);
            mIsMainDevice = preferences.getBoolean("key_is_main_device", true);
        }
        if (!mIsMainDevice) {
            imsi = null;
        }

        SciCfg.setImsi(imsi);
        SciCfg.setImei(imei);
        SciCfg.setDevType("Tablet");

        String model = Build.MODEL;
        String subModel;
        // Spaces are removed before truncating: model "AB 1234 5678X" becomes "AB12345678X" (11
        // characters) and then "AB12345678"; manufacturer "Acme Co" becomes "AcmeCo" and then
        // vendor "Acme".
        model = model.replace(" ", "");
        if (model.length() > 10) {
            subModel = model.substring(0, 10);
        } else {
            subModel = model;
        }

        String manufactur = Build.MANUFACTURER;
        manufactur = manufactur.replace(" ", "");

        String vendor = manufactur;
        if (vendor.length() > 4) {
            vendor = vendor.substring(0, 4);
        }

        SciCfg.setTerminalVendor(vendor);
        SciCfg.setTerminalModel(subModel);
        SciCfg.setTerminalSWVer(Build.VERSION.RELEASE);
        SciLog.d(TAG, "setClientVersion = " + clientVersion);
        SciCfg.setClientVersion(clientVersion);

        Locale locale = Locale.getDefault();
        // getLanguage gives the locale's language code, for example "en", which is set as the DM
        // language.
        String country = locale.getLanguage();
        if (country != null) {
            SciCfg.setDmLanguage(country);
        }

        String mcc = "";
        String mnc = "";

        // Check if imsi is available. Extract MCC/MNC if possible.
        String specSubMncMcc[] = {"302", "310", "311", "316", "338", "346", "722", "732"};

        // More than 6 digits keeps substring(3, 6) in range. MCC is digits 0-2 and MNC digits 3-4,
        // or 3-5 when the MCC is in the list: IMSI 310260123456789 gives MCC 310 and MNC 260,
        // while 234150123456789 gives MCC 234 and MNC 15.
        if (imsi != null && imsi.length() > 6) {
            mcc = imsi.substring(0, 3);

            mnc = imsi.substring(3, 5);
            // these countries use a three-digit MNC
            for (String anSpecSubMncMcc : specSubMncMcc) {
                String tempOnce = anSpecSubMncMcc;
                SciLog.d(TAG, "setDeviceInfo: special country:" + tempOnce);
                if (tempOnce.equals(mcc)) {
                    mnc = imsi.substring(3, 6);
                    break;
                }
            }
        }

        SciCfg.setMCC(mcc);
        SciCfg.setMNC(mnc);

        String dmip = SciLogin.getCfgValue(1, Integer.MAX_VALUE);
        SciLog.d(TAG, "setDeviceInfo: dmip:" + dmip + " imsi = " + SciSys.encryptData(imsi) + " mnc = " + mnc);
        // Only a null, empty or single-space DM address is replaced; a configured one is kept. A
        // 2-digit MNC gets a leading 0, so MNC 15 becomes "mnc015" in the host name while MNC 260
        // stays "mnc260".
        if (" ".equals(dmip) || dmip == null || dmip.length() == 0) {
            String temp;
            if (2 == mnc.length()) {
                temp = "config.rcs.mnc0" + mnc + ".mcc" + mcc + ".pub.3gppnetwork.org";
            } else {
                temp = "config.rcs.mnc" + mnc + ".mcc" + mcc + ".pub.3gppnetwork.org";
            }

            SciLogin.setCfgValue(1, Integer.MAX_VALUE, temp);
        }
    }

    public static String getConfig(int majorVal, int minorVal) {
        return LoginApi.getConfig(majorVal, minorVal);
    }

    /**
     * Read only by login's auto-configuration branch; true stops it from setting the validity
     * parameter to "0".
     */
    public static void setVersionCheckDisabled(boolean versionCheckDisabled) {
        LoginApi2.versionCheckDisabled = versionCheckDisabled;
    }

    static int dstResId = 0;
    static int srcResId = 0;

    /**
     * Id of the login object allocated by login; 0 until the first login.
     */
    private static int loginObjId = 0;

    private static UspSysCb mLoginCallback = new LoginMsgCallback();
    private static UspSysCb mMwiCallback = new MwiCallback();
    private static UspSysCb mDMCallback;
    private static SciSysCb.Callback mNotifyCallback;

    static {
        new NotifyCallback();
        mDMCallback = new DmCallback();
        mNotifyCallback = new SysCallbackHandler();
    }


}
