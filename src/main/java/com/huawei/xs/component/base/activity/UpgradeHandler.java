package com.huawei.xs.component.base.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.PrefsHelper;

/**
 * Handles download events for ACT_Upgrade. Cases 0, 1, 3, 4, 5 and 6 end the download and clear
 * downloadInProgress. Case 2 reports progress and case 7 stores the package size.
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
        // A download stopped when the screen was destroyed still reports; the dead screen ignores it.
        if (!upgrade.active)
        {
            return;
        }
        switch (msg.what)
        {
        case 0:
            upgrade.onDownloadSuccess();
            upgrade.downloadInProgress = false;
            return;
        case 1:
            // msg.obj must read as a decimal long; any other text throws NumberFormatException.
            upgrade.saveDownloadProgress(Long.parseLong(msg.obj.toString()));
            upgrade.downloadInProgress = false;
            return;
        case 2:
            long bytes = Long.parseLong(msg.obj.toString());
            // Progress is skipped when the update info or progress dialog is missing, or when
            // the dialog is not showing.
            if (upgrade.upgradeInfo != null && upgrade.progressDialog != null
                    && upgrade.progressShowing)
            {
                // The float cast keeps the fraction: 2,500,000 of 10,000,000 bytes gives 25.
                // The size is the one case 7 stored.
                PrefsHelper.init(upgrade.activity, "key_download");
                int percent = (int) ((((float) bytes)
                        / PrefsHelper.getLong("key_apksize", 0L)) * 100.0f);
                upgrade.progressDialog.setProgress(percent);
                return;
            }
            return;
        case 3:
            LogHelper.logDebug("UpgradeActivity", "DOWNLOAD_TIMEOUT");
            upgrade.saveDownloadSize(Long.parseLong(msg.obj.toString()));
            upgrade.downloadInProgress = false;
            return;
        case 4:
            upgrade.onDownloadStopped(Long.parseLong(msg.obj.toString()));
            upgrade.downloadInProgress = false;
            return;
        case 5:
            upgrade.showNoSdCard();
            upgrade.downloadInProgress = false;
            return;
        case 6:
            upgrade.showNoMemory();
            upgrade.downloadInProgress = false;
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
