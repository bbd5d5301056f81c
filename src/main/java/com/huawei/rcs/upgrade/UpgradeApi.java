/*
 * Starts an upgrade version check through SciUpgrade.check and returns its code; checkUpdate does
 * the same.
 */
package com.huawei.rcs.upgrade;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciUpgrade;

public final class UpgradeApi {

    public static int checkNewVersion() {
        SciLog.logApi("UpgradeApi", "checkNewVersion");
        return SciUpgrade.check();
    }

    public static int checkUpdate() {
        return checkNewVersion();
    }
}
