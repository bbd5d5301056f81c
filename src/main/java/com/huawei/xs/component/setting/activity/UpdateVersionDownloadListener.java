/*
 * Confirm handler for the UpdateVesionReceiver dialog that passes the receiver's context and
 * upgradeInfo to AppController.startUpgradeActivity after dismissing any dialog.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.app.AppController;

/**
 * Closes the version dialog and starts the upgrade.
 */
final class UpdateVersionDownloadListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        if (receiver.alertDialog != null)
        {
            receiver.alertDialog.dismissDialog();
        }
        // Runs even when no dialog existed, so every click starts the upgrade.
        AppController.startUpgradeActivity(receiver.context, receiver.upgradeInfo);
    }

    UpdateVersionDownloadListener(UpdateVesionReceiver receiver)
    {
        this.receiver = receiver;
    }

    final UpdateVesionReceiver receiver;
}
