/*
 * Confirm button of UpgradeReceiver's dialog: after dismissing it, passes the settings activity
 * and the UpgradeInfo held in ACT_UCSettings.updateCallback to AppController.startUpgradeActivity.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.app.AppController;

/**
 * Closes the upgrade dialog and starts the upgrade.
 */
final class UpgradeDownloadListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        if (receiver.dialog != null)
        {
            receiver.dialog.dismissDialog();
        }
        // The confirm button exists only in the two-button dialog, which UpgradeReceiver shows
        // after storing updateCallback from a NEW_VERSION broadcast.
        AppController.startUpgradeActivity(receiver.settings.activity, receiver.settings.updateCallback);
    }

    UpgradeDownloadListener(UpgradeReceiver receiver)
    {
        this.receiver = receiver;
    }

    final UpgradeReceiver receiver;
}
