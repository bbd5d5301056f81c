/*
 * Receives upgrade module notifications and forwards them as broadcasts through UpgradeManager. A
 * new-version notice first gets the change description via getUpgradeMessage, using the stored or
 * default language and region, then broadcasts it with the package URLs and MD5s. A check notice
 * broadcasts its result code.
 */
package com.huawei.rcs.upgrade;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciUpgradeCb;

/**
 * Callback from upgrade module.
 */
final class UpgradeCallback implements SciUpgradeCb.Callback {

    @Override
    public final void sciUpgradeCbUpgradeNotify(
        String newVerName, 
        String fullPkgDownURL, 
        String fullPkgMD5, 
        String deltaPkgDownURL, 
        String deltaPkgMD5, 
        int isForceUpgrade)
    {
        SciLog.d(UpgradeManager.TAG, "access " + "sciUpgradeCbUpgradeNotify");

        // Only desc[0] is used; version and size are discarded, and desc[0] stays null if
        // getUpgradeMessage fails.
        String[] version  = new String[1];
        String[] size = new String[1];
        String[] desc = new String[1];
        UpgradeManager.getUpgradeMessage(version, size, desc);

        SciLog.d(UpgradeManager.TAG, "newVersion = " + newVerName + ", url = "
                + fullPkgDownURL + ", urlMd5 = " + fullPkgMD5
                + ", url2 = " + deltaPkgDownURL + ", url2Md5 = " + deltaPkgMD5
                + ", bForceUpgrade = " + isForceUpgrade +",chgDes[0] = "+desc[0]);

        UpgradeManager.broadcastNewVersion(newVerName, fullPkgDownURL, fullPkgMD5, deltaPkgDownURL, deltaPkgMD5, isForceUpgrade, desc[0]);
    }

    @Override
    public final void sciUpgradeCbUpgradeCheckNotify(int iResult)
    {
        SciLog.d(UpgradeManager.TAG, "access " + "sciUpgradeCbUpgradeCheckNotify, iResult is " + iResult);
        UpgradeManager.broadcastCheckResult(iResult);
    }

}
