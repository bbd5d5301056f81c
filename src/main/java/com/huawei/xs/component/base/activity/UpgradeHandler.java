package com.huawei.xs.component.base.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.PrefsHelper;

/**
 * Handles download events for ACT_Upgrade. Cases 0, 1, 3, 4, 5 and 6 end the download and clear
 * isDownloading. Case 2 reports progress and case 7 stores the package size.
 */
final class UpgradeHandler extends Handler
{
    final ACT_Upgrade upgrade;

    UpgradeHandler(ACT_Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            ACT_Upgrade.access$3300(upgrade);
            upgrade.isDownloading = false;
            return;
        case 1:
            // msg.obj must read as a decimal long; any other text throws NumberFormatException.
            ACT_Upgrade.access$3100(upgrade, Long.parseLong(msg.obj.toString()));
            upgrade.isDownloading = false;
            return;
        case 2:
            long bytes = Long.parseLong(msg.obj.toString());
            // Progress is skipped when the update info or progress bar is missing, or when
            // showProgress is off.
            if (upgrade.updateInfo != null && upgrade.progressBar != null
                    && upgrade.showProgress)
            {
                // The float cast keeps the fraction: 2,500,000 of 10,000,000 bytes gives 25.
                int percent = (int) ((((float) bytes)
                        / upgrade.updateInfo.getSize()) * 100.0f);
                upgrade.progressBar.setProgress(percent);
                return;
            }
            return;
        case 3:
            LogHelper.logDebug("UpgradeActivity", "DOWNLOAD_TIMEOUT");
            ACT_Upgrade.access$3400(upgrade, Long.parseLong(msg.obj.toString()));
            upgrade.isDownloading = false;
            return;
        case 4:
            ACT_Upgrade.access$3600(upgrade, Long.parseLong(msg.obj.toString()));
            upgrade.isDownloading = false;
            return;
        case 5:
            upgrade.onDownloadStopped();
            upgrade.isDownloading = false;
            return;
        case 6:
            upgrade.onDownloadAborted();
            upgrade.isDownloading = false;
            return;
        case 7:
            // Stores the reported APK size under key_apksize in the key_download preferences.
            PrefsHelper.init(upgrade.activity, "key_download");
            PrefsHelper.putLong("key_apksize", Long.valueOf(Long.parseLong(msg.obj.toString())));
            return;
        default:
            return;
        }
    }
}
