/*
 * Cancel button handler of the upgrade dialog; any click calls cancelUpgrade on ACT_Upgrade
 * regardless of which button index is passed.
 */
package com.huawei.xs.component.base.activity;

import android.content.DialogInterface;

final class UpgradeCancelListener implements DialogInterface.OnClickListener
{
    final ACT_Upgrade upgrade;

    UpgradeCancelListener(ACT_Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.upgrade.cancelUpgrade();
    }
}
