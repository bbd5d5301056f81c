package com.huawei.xs.component.base.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the upgrade dialog; starts the download.
 */
final class UpgradeConfirmListener implements DialogInterface.OnClickListener
{
    final ACT_Upgrade upgrade;

    UpgradeConfirmListener(ACT_Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        upgrade.startDownload();
    }
}
