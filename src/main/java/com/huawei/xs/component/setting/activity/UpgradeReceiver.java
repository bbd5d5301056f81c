/*
 * Broadcast receiver for ACT_UCSettings that turns version-check broadcasts into dialogs and
 * toasts. A NEW_VERSION broadcast stores its UpgradeInfo in settings.updateCallback and, if at
 * least one URL is present, shows a two-button dialog whose confirm starts the upgrade. A
 * CHECK_RESULT broadcast maps its result code to a latest-version dialog or a toast, and both
 * paths first call setWaitProgress(0). UpgradeDismissListener and UpgradeDownloadListener receive
 * this receiver and read back its dialog and restartRequired fields.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * Handles the version check results while the settings page requested a check.
 */
final class UpgradeReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Broadcasts are ignored unless checkingUpdate is set. The flag is static, so every
        // instance shares it.
        if (ACT_UCSettings.checkingUpdate)
        {
            LogHelper.logDebug("SettingUpgradeRecevier", "Version update action = " + intent.getAction());
            // The action is compared case-sensitively here but case-insensitively for CHECK_RESULT
            // below.
            if ("com.huawei.rcs.upgrade.NEW_VERSION".equals(intent.getAction()))
            {
                settings.setWaitProgress(0);
                // Stored before the URL check, so updateCallback keeps an upgrade without URLs
                // even when no dialog is shown.
                settings.updateCallback = (UpgradeInfo)intent.getSerializableExtra("upgrade_info");
                if (settings.updateCallback != null)
                {
                    // Processing stops only when both URLs are empty; one non-empty URL is enough
                    // to continue.
                    if (TextUtils.isEmpty(settings.updateCallback.getFirstUrl()) && TextUtils.isEmpty(settings.updateCallback.getSecondUrl()))
                    {
                        LogHelper.logDebug("SettingUpgradeRecevier", "UpdateVesionReceiver,onReceive() url1 = null , url2 = null.");
                        return;
                    }
                    String description = settings.activity.getString(StringRes.str_setting_temp_update_desc);
                    // type 1 is a forced upgrade
                    if (settings.updateCallback.getUpgradeType() == 1)
                    {
                        LogHelper.logDebug("SettingUpgradeRecevier", "invoke force upgrade function");
                        showUpgradeDialog(true, true, description);
                        return;
                    }
                    // The static flag is read again after setWaitProgress(0); if it is still set,
                    // the optional-upgrade dialog is shown, otherwise the flag is written false.
                    if (ACT_UCSettings.checkingUpdate)
                    {
                        showUpgradeDialog(true, false, description);
                        return;
                    }
                    else
                    {
                        ACT_UCSettings.checkingUpdate = false;
                        return;
                    }
                }
                return;
            }
            if ("com.huawei.rcs.upgrade.CHECK_RESULT".equalsIgnoreCase(intent.getAction()))
            {
                settings.setWaitProgress(0);
                // A missing check_result extra reads as 0, which selects the latest-version
                // dialog.
                int checkResult = intent.getExtras().getInt("check_result", 0);
                LogHelper.logError("SettingUpgradeRecevier", "checkResult = " + checkResult);
                // 0 gives the one-button latest-version dialog, 1 the toast from the timeout
                // string, 255 the toast from the unknown-result string; any other code does
                // nothing beyond setWaitProgress.
                switch (checkResult)
                {
                default:
                    return;

                case 0:
                    showUpgradeDialog(false, false, null);
                    return;

                case 1:
                    ToastHelper.showToast(settings, StringRes.str_setting_check_update_result_checked_timeout_003_008);
                    return;

                case 255:
                    ToastHelper.showToast(settings, StringRes.str_setting_check_update_result_checked_unkonw_003_007);
                    return;
                }
            }
        }
    }

    /**
     * hasNewVersion asks for the two-button new-version dialog, and forceUpgrade marks a forced
     * upgrade with its own title. description replaces the message only when hasNewVersion is set
     * and description is not blank. With both false, a one-button latest-version dialog is shown.
     */
    private void showUpgradeDialog(boolean hasNewVersion, boolean forceUpgrade, String description)
    {
        // Set before the dialog is built so UpgradeDismissListener sees the value for this dialog;
        // a later call overwrites it.
        restartRequired = forceUpgrade;
        // A new dialog replaces the field on each call, so the listeners dismiss only the latest
        // one.
        dialog = new XSPAlertDialog(settings.activity);
        String title = settings.activity.getString(StringRes.str_base_title_tips);
        String message = settings.activity.getString(StringRes.str_setting_check_update_show_have_new_version_003_002);
        String confirmText = settings.activity.getString(StringRes.str_setting_check_update_confirm_update_new_version_003_003);
        String cancelText = settings.activity.getString(StringRes.str_base_action_cancel);
        if (forceUpgrade)
        {
            title = settings.activity.getString(StringRes.str_setting_check_update_show_have_new_version_003_011);
        }
        if (hasNewVersion && description != null && !TextUtils.isEmpty(description.trim()))
        {
            message = description;
        }
        // forceUpgrade alone also gives two buttons: for example, (false, true, null) shows the
        // forced title, the default new-version message and both buttons.
        if (forceUpgrade || hasNewVersion)
        {
            dialog.showTwoButtonDialog(title, message, cancelText, dismissListener, confirmText, confirmListener, false);
            return;
        }
        else
        {
            String latestMessage = settings.activity.getString(StringRes.str_setting_check_update_show_already_lastest_version_003_001);
            String okText = settings.activity.getString(StringRes.str_base_action_ok);
            // Only the dismiss listener is attached, so this dialog cannot start the upgrade.
            dialog.showOneButtonDialog(title, latestMessage, okText, dismissListener, false);
            return;
        }
    }

    UpgradeReceiver(ACT_UCSettings settings)
    {
        super();
        // Both listeners are built once per receiver and shared by every dialog it shows.
        dismissListener = new UpgradeDismissListener(this);
        confirmListener = new UpgradeDownloadListener(this);
        this.settings = settings;
    }

    /**
     * The dialog last shown, or null before the first one; both listeners null-check it before
     * dismissing.
     */
    XSPAlertDialog dialog;
    /**
     * Set for a forced upgrade: dismissing the dialog then restarts the main task.
     */
    boolean restartRequired;
    private android.view.View.OnClickListener dismissListener;
    private android.view.View.OnClickListener confirmListener;
    final ACT_UCSettings settings;
}
