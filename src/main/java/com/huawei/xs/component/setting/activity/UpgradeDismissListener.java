package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

/**
 * Closes the upgrade dialog; on a forced upgrade it returns to a cleared main task.
 */
final class UpgradeDismissListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Stays null until the first dialog has been shown.
        if (receiver.dialog != null)
        {
            receiver.dialog.dismissDialog();
        }
        if (receiver.restartRequired)
        {
            Intent intent = new Intent();
            // Activities above the main one are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG", "START_CLEAR_TASK");
            intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
            receiver.settings.startActivity(intent);
            // The settings page closes after the main page is launched.
            receiver.settings.finish();
        }
    }

    UpgradeDismissListener(UpgradeReceiver receiver)
    {
        this.receiver = receiver;
    }

    final UpgradeReceiver receiver;
}
