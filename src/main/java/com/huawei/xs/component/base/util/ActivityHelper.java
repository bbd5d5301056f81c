package com.huawei.xs.component.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.rcs.log.LogHelper;

/**
 * Client details that the call and meeting screens hand to the call stack before a call starts.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * The client version (the manifest's versionName) for call config 77. Null when the package
     * can't be read; CallApi.setConfig then leaves the config unset.
     */
    public static String getConfigValue(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.logDebug("ActivityHelper", e.getMessage());
            return null;
        }
    }
}
