package com.huawei.rcs.upgrade;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciLogin;
import com.huawei.sci.SciUpgrade;
import com.huawei.sci.SciUpgradeCb;
import com.huawei.usp.UspDma;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSys;

import java.util.Locale;

/**
 * Upgrade version check and broadcast of its results.
 */
public class UpgradeManager {

    /** TAG for logging purpose */
    static final String TAG = UpgradeManager.class.getName();

    private static Context context;
    private static int instanceId = 0;
    private static int checkCount = 0;
    private static String curVersion = null;
    private static String language = null;
    private static String region = null;

    /** Callback registered with the upgrade module. */
    private static UpgradeCallback callback = new UpgradeCallback();

    /**
     * Must run before any broadcast, because broadcasts use the context stored here. It also
     * registers the callback that reports check results.
     */
    public static void init(Context context) {
        UpgradeManager.context = context;
        SciUpgradeCb.setCallback(callback);
    }

    /**
     * On the first non-zero result, swaps the configured server addresses and
     * sends a new upgrade check request; otherwise broadcasts the check result.
     * 
     * @param nRet upgrade check result
     */
    public static void startUpgradeCheck(int nRet) {
        // Only the first non-zero result of a cycle retries. A second non-zero result, or any zero
        // result, is broadcast and resets checkCount to 0.
        if(checkCount == 0 && nRet != 0){
            String devIP = SciLogin.getCfgValue(1, Integer.MAX_VALUE);
            String devPort = SciLogin.getCfgValue(2, Integer.MAX_VALUE);
            String upgradeIP = SciLogin.getCfgValue(91,
                    Integer.MAX_VALUE);
            String upgradePort = SciLogin.getCfgValue(92,
                    Integer.MAX_VALUE);
            // All four values are read before any write, so this is a true swap of entries 1/2
            // with 91/92. A second swap would restore the original pair.
            SciLogin.setCfgValue(1,
                    Integer.MAX_VALUE, upgradeIP);
            SciLogin.setCfgValue(2,
                    Integer.MAX_VALUE, upgradePort);
            SciLogin.setCfgValue(91,
                    Integer.MAX_VALUE, devIP);
            SciLogin.setCfgValue(92,
                    Integer.MAX_VALUE, devPort);
            SciLog.d(TAG,"The current IP is switched to "+upgradeIP+" :"+upgradePort);
            // Marks the single retry as used; the next non-zero result is broadcast instead.
            checkCount++;
            // curVersion is saved before initDmCfg and restored after it, so the request carries
            // the version held before re-initialisation.
            String version = curVersion;
            // The instance id is allocated once and reused by every later retry.
            if (instanceId == 0) {
                instanceId = UspDma.objAlloc(UspSys.getInitialInstanceId(), 0);
            }
            SciUpgrade.initDmCfg();
            curVersion = version;
            UspMessage msg = new UspMessage(UspSys.getInitialInstanceId(),
                    70, 0, instanceId,
                    9);
            msg.addString(12,
                    curVersion);
            msg.send();
            SciLog.d(TAG, "upgradeCheckNonAuthTimes is " + checkCount
                    + ", curVersion is " + curVersion);
        } else {
            broadcastCheckResult(nRet);
            // Reset after broadcasting so the next check cycle may retry once again.
            checkCount = 0;
        }
    }

    /**
     * Notify UI for new version via broadcast.
     * 
     * @param strCurVer new version name
     * @param strUrl download url
     * @param strMd5 package MD5
     * @param strUrl2 second download url
     * @param strMd52 MD5 for the second url
     * @param bForceUpgrade upgrade manner
     * @param strChgDes change description
     */
    public static void notifyNewVersion(String strCurVer, String strUrl, String strMd5, String strUrl2, String strMd52, int bForceUpgrade, String strChgDes) {

        broadcastNewVersion(strCurVer, strUrl, strMd5, strUrl2, strMd52, bForceUpgrade, strChgDes);
        // A found version also ends the retry cycle.
        checkCount = 0;
    }

    static void broadcastNewVersion(String strCurVer, String strUrl, String strMd5, String strUrl2, String strMd52, int bForceUpgrade, String strChgDes) {
        Intent intent = new Intent("com.huawei.rcs.upgrade.NEW_VERSION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        UpgradeInfo upgradeInfo = new UpgradeInfo(strCurVer, strUrl, strMd5, strUrl2, strMd52, bForceUpgrade, strChgDes);
        // Receivers read the version details under the key "upgrade_info".
        intent.putExtra("upgrade_info", upgradeInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Notify upgrade check result via broadcast.
     * 
     * @param iResult Upgrade version result
     */
    static void broadcastCheckResult(int iResult) {
        SciLog.d(TAG, "access " + "startUpgradeCheckResultBroadcast " + "send the upgrade check result broadcast, iResult is " + iResult);
        Intent intent = new Intent("com.huawei.rcs.upgrade.CHECK_RESULT");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("check_result", iResult);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Get upgrade message with the language and country.
     * 
     * @param version output array filled by the upgrade module
     * @param size output array filled by the upgrade module
     * @param desc output array filled with the change description
     * @return result of the upgrade module, -1 on error
     */
    static int getUpgradeMessage(String[] version, String[] size, String[] desc)
    {
        try
        {
            String lang;
            String regionCode;

            // Language and region are resolved separately. A set value wins; otherwise the device
            // default locale is used.
            if (language != null) {
                lang = language;
            } else {
                lang = Locale.getDefault().getLanguage();
            }

            if (region != null) {
                regionCode = region;
            } else {
                regionCode = Locale.getDefault().getCountry();
            }

            SciLog.d(TAG, "getUpgradeMeg() enter, lang = " + lang + ", regionCode = " + regionCode);

            // The module's result is passed through. Any exception is logged and -1 is returned
            // instead.
            int ret = SciUpgrade.getUpgradePackageInfo(lang, regionCode, version, size, desc);
            return ret;
        } catch (Exception e) {
            SciLog.e(TAG, "getUpgradeMeg() error: ", e);
        }

        return -1;
    }
}
