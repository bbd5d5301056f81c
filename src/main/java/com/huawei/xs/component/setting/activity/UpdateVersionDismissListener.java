/*
 * Cancel handler for the UpdateVesionReceiver dialog: it dismisses the dialog when one exists and,
 * when that receiver's forceUpgrade flag is set, restarts the app through AppController.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.app.AppController;

/**
 * Closes the version dialog; on a forced upgrade it restarts the app.
 */
final class UpdateVersionDismissListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Dismissal is skipped when no dialog was created.
        if (receiver.alertDialog != null)
        {
            receiver.alertDialog.dismissDialog();
        }
        if (receiver.forceUpgrade)
        {
            AppController.restartApp(receiver.context);
        }
    }

    UpdateVersionDismissListener(UpdateVesionReceiver receiver)
    {
        this.receiver = receiver;
    }

    final UpdateVesionReceiver receiver;
}
