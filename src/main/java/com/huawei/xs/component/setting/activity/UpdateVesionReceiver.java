/*
 * Receives upgrade broadcasts and answers them with dialogs or toasts built on the context given
 * to the constructor. Unless ACT_UCSettings.checkingUpdate is set, the first broadcast it handles
 * unregisters it from LocalBroadcastManager, so one registration handles one broadcast. A
 * new-version broadcast with at least one download URL opens a two-button upgrade dialog, which is
 * forced when the flag equals 1. A check-result broadcast maps code 0 to an up-to-date dialog,
 * code 1 to a timeout toast and code 255 to an unknown-result toast. Both dialog buttons use
 * listeners created with this receiver.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.setting.StringRes;

public class UpdateVesionReceiver extends BroadcastReceiver
{
    UpgradeInfo upgradeInfo; 

    XSPAlertDialog alertDialog;

    /**
     * Set by showUpdateDialog from its forced flag before the dialog is built.
     */
    boolean forceUpgrade;

    /**
     * 取消按钮监听器
     */
    private View.OnClickListener cancelListener = new UpdateVersionDismissListener(this);

    /**
     * 确定按钮监听器
     */
    private View.OnClickListener confirmListener = new UpdateVersionDownloadListener(this);

    /**
     * The constructor's context. onReceive ignores its own context argument and uses this one for
     * unregistering, strings, dialogs and toasts.
     */
    Context context;
    
    public UpdateVesionReceiver(Context context)
    {
        this.context=context;
    }


    @Override
    public void onReceive(Context mContext, Intent intent)
    {
        // 本地手动检测升级时不弹出如下窗口
        if (ACT_UCSettings.checkingUpdate)
        {
            // While a manual check is running, the broadcast is dropped without unregistering, so
            // the receiver stays registered for later broadcasts.
            return;
        }
        // Unregistering happens before any handling, so even a broadcast that leads to no dialog
        // ends this registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(
                UpdateVesionReceiver.this);
        
        // 接收需要升级的版本信息
        if ("com.huawei.rcs.upgrade.NEW_VERSION".equals(intent.getAction()))
        {
            upgradeInfo = (UpgradeInfo)intent.getSerializableExtra("upgrade_info");
            if (null != upgradeInfo)
            {
                // A dialog needs at least one non-empty URL. When both are empty, only a debug
                // line is logged.
                if (!TextUtils.isEmpty(upgradeInfo.getUrl1()) || !TextUtils.isEmpty(upgradeInfo.getUrl2()))
                {
                    // 提示升级
                    LogHelper.logDebug("UpdateVesionReceiver",
                            "UpdateVesionReceiver,onReceive()" + " newVersion "
                                    + upgradeInfo.getNewVersion() + " ,ForceUpgradeFlag =  "
                                    + upgradeInfo.getForceUpgradeFlag());
                    String desc = "";
                    desc = context.getString(StringRes.str_setting_temp_update_desc);
                    // Only the value 1 counts as forced; any other flag gives the optional dialog.
                    // For example, flag 1 calls showUpdateDialog(true, true, desc), which gives
                    // the forced title, desc as content, and two buttons.
                    if (upgradeInfo.getForceUpgradeFlag() == 1)
                    {
                        LogHelper.logDebug("UpdateVesionReceiver", "invoke force upgrade function");
                        showUpdateDialog(true, true, desc);
                    }
                    else
                    {
                        showUpdateDialog(true, false, desc);
                    }
                }
                else
                {
                    LogHelper.logDebug("UpdateVesionReceiver",
                            "UpdateVesionReceiver,onReceive()"
                                    + " url1 = null , url2 = null.");
                    
                }
            }
        }

        // 返回检测结果
        if ("com.huawei.rcs.upgrade.CHECK_RESULT".equalsIgnoreCase(intent.getAction()))
        {
            if (ACT_UCSettings.checkingUpdate)
            {
                return;
            }
            // The intent must carry extras, because getInt is called on the returned bundle. A
            // missing check_result key reads as 0 and so shows the up-to-date dialog.
            Bundle bundle = intent.getExtras();
            int result = bundle.getInt("check_result", 0);
            
            LogHelper.logError("UpdateVesionReceiver", "checkResult = " + result);
            switch (result)
            {
                case 0:
                    showUpdateDialog(false, false, null);
                    break;
                case 1:
                Toast.makeText(
                        context,
                        StringRes.str_setting_check_update_result_checked_timeout_003_008,
                        Toast.LENGTH_LONG).show();
            
                    break;

                case 255:
                Toast.makeText(
                        context,
                        StringRes.str_setting_check_update_result_checked_unkonw_003_007,
                        Toast.LENGTH_LONG).show();
             
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * checkSucessResult true means a new version was found, and only then does a non-blank
     * showVersionContent replace the default text. A call with both flags false, as for result 0,
     * gives the already-latest message in a one-button dialog whose button uses cancelListener.
     * Every other combination gives cancel and confirm buttons.
     */
    private void showUpdateDialog(boolean checkSucessResult,
            boolean forceUpdated, String showVersionContent)
    {
        this.forceUpgrade = forceUpdated;
        alertDialog = new XSPAlertDialog(this.context);
        String title = context.getString(StringRes.str_base_title_tips);
        String content = context.getString(StringRes.str_setting_check_update_show_have_new_version_003_002);
        String okButtonTip = context.getString(StringRes.str_setting_check_update_confirm_update_new_version_003_003);
        String cancelButtonTip = context.getString(StringRes.str_base_action_cancel);
        if (forceUpdated)
        {
            // A forced upgrade changes only the title; the content and buttons follow the same
            // rules as the optional case.
            title = context.getString(StringRes.str_setting_check_update_show_have_new_version_003_011);
        }
        if (checkSucessResult && showVersionContent != null
                && !TextUtils.isEmpty(showVersionContent.trim()))
        {
            content = showVersionContent;
        }
        if (!forceUpdated && !checkSucessResult)
        {
            content = context.getString(StringRes.str_setting_check_update_show_already_lastest_version_003_001);
            String OkButtonOKTip = context.getString(StringRes.str_base_action_ok);
            alertDialog.showOneButtonDialog(title, content, OkButtonOKTip,
                    cancelListener, false);
        }
        else
        {

            alertDialog.showTwoButtonDialog(title,
                    content,
                    cancelButtonTip,
                    cancelListener,
                    okButtonTip,
                    confirmListener ,
                    false);
        }
    }
}
