/*
 * Main settings menu: eleven items share one click listener, a title-bar long click is handled
 * apart, and the header shows the user's photo or a default avatar. startUpdateCheck opens a wait
 * dialog with a one-minute timeout and calls UpgradeApi; codes 1, 2 and 255 close the dialog at
 * once with a toast, while any other code leaves it open. Upgrade and profile broadcasts reach the
 * two receivers registered in initData, which onDestroy unregisters after clearing the static
 * checkingUpdate flag and closing the dialog.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWPortraitViewXSmall;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.setting.DrawableResources;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;

public class ACT_UCSettings extends ACT_Base {
    private XSPInfoItemView myInfoItem;
    private XSPInfoItemView pwdItem;
    private XSPInfoItemView baseItem;
    private XSPInfoItemView portalItem;
    private XSPInfoItemView callItem;
    private XSPInfoItemView meetingItem;
    private XSPInfoItemView aboutItem;
    private XSPInfoItemView welcomeItem;
    private XSPInfoItemView updateItem;
    XSPTitlebarView titleBar;
    private XSPInfoItemView feedbackItem;
    private XSPInfoItemView notifyItem;   // 通知设置
    XSWPortraitViewXSmall headerImage;
    
    private UpgradeReceiver upgradeReceiver;
    com.huawei.rcs.upgrade.UpgradeInfo updateCallback;
    /**
     * Static, so it is shared by every instance and readable from other classes; startUpdateCheck
     * sets it and only onDestroy here resets it.
     */
    public static boolean checkingUpdate = false;
    /**
     * One listener serves all eleven items and receives the clicked view to decide what to open.
     */
    private View.OnClickListener itemClickListener = new SettingsItemClickListener(this);
    /**
     * Created lazily on the first update check and then reused; null until then, which
     * setWaitProgress checks for.
     */
    XSWWaitDialog waitDialog;
    /**
     * Installed as the wait dialog's timeout listener when the dialog is created.
     */
    com.huawei.xs.component.base.service.TimeOutListener serviceCallback = new PoorNetworkListener(this);
    private BroadcastReceiver contactReceiver = new SettingsAvatarRefreshReceiver(this);
    
    // Shows the wait dialog, starts the version check and reports an immediate failure.
    static void startUpdateCheck(ACT_UCSettings settings) {
        // The flag is set before anything else and stays true even when the check fails below.
        checkingUpdate = true;
        // Only the first call builds the dialog and attaches the timeout listener; later calls
        // reuse it.
        if (settings.waitDialog == null) {
            settings.waitDialog = new XSWWaitDialog(settings.activity);
            settings.waitDialog.setTimeOutListener(settings.serviceCallback);
        }
        settings.waitDialog.setMessage(StringRes.str_setting_check_update_result_checking_003_004);
        settings.waitDialog.setStatus(0);
        // The timeout is 60000 ms, one minute; its listener was attached when the dialog was
        // created.
        settings.waitDialog.startTimeOut(60000, 0);
        settings.waitDialog.show();
        // Codes 0 and 3, and any code not listed below, leave the dialog showing; for example
        // result 2 shows the server-disconnect toast and setWaitProgress(0) then dismisses the
        // dialog.
        int result = UpgradeApi.checkUpdate();
        if (result != 0 && result != 3) {
            if (result == 1) {
                showToast(settings,
                        settings.getString(StringRes.str_setting_check_update_result_checked_failed_003_005));
                settings.setWaitProgress(0);
            } else if (result == 2) {
                showToast(settings,
                        settings.getString(StringRes.str_setting_check_update_result_checked_server_disconnect_003_006));
                settings.setWaitProgress(0);
            } else if (result == 255) {
                showToast(settings,
                        settings.getString(StringRes.str_setting_check_update_result_checked_unkonw_003_007));
                settings.setWaitProgress(0);
            }
        }
    }
    
    @Override
    protected final void initViews() {
        setContentView(SettingLayouts.setting_activity_001_main);
        titleBar = (XSPTitlebarView) findViewById(SettingResourceIds.titleLayout);
        myInfoItem = (XSPInfoItemView) findViewById(SettingResourceIds.my_info_set);
        pwdItem = (XSPInfoItemView) findViewById(SettingResourceIds.pwd_set);
        baseItem = (XSPInfoItemView) findViewById(SettingResourceIds.base_set);
        portalItem = (XSPInfoItemView) findViewById(SettingResourceIds.portal_set);
        callItem  = (XSPInfoItemView) findViewById(SettingResourceIds.call_set);
        meetingItem  = (XSPInfoItemView) findViewById(SettingResourceIds.meeting_set);
        aboutItem = (XSPInfoItemView) findViewById(SettingResourceIds.about_set);
        welcomeItem = (XSPInfoItemView) findViewById(SettingResourceIds.welcome_set);
        updateItem = (XSPInfoItemView) findViewById(SettingResourceIds.update_set);
        feedbackItem = (XSPInfoItemView) findViewById(SettingResourceIds.feedback_set);
        notifyItem = (XSPInfoItemView) findViewById(SettingResourceIds.notify_set);
        headerImage = (XSWPortraitViewXSmall)findViewById(SettingResourceIds.setting_header_image);
    }
    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new SettingsDialogCloseListener(this));
        titleBar.setOnLongClickListener(new SettingsDebugLongClickListener(this));
        myInfoItem.setOnClickListener(itemClickListener);
        pwdItem.setOnClickListener(itemClickListener);
        baseItem.setOnClickListener(itemClickListener);
        portalItem.setOnClickListener(itemClickListener);
        callItem.setOnClickListener(itemClickListener);
        meetingItem.setOnClickListener(itemClickListener);
        aboutItem.setOnClickListener(itemClickListener);
        welcomeItem.setOnClickListener(itemClickListener);
        updateItem.setOnClickListener(itemClickListener);
        feedbackItem.setOnClickListener(itemClickListener);
        notifyItem.setOnClickListener(itemClickListener);
    }

    @Override
    protected final void initData() {
        // If MyProfile has no photo the default avatar drawable is shown; otherwise the bitmap is
        // read again from MyProfile for display.
        ContactApi.getMyInfo();
        if(MyProfile.getContactPhoto(this) == null){
        	headerImage.setImageResource(DrawableResources.im_002_default_avata);
        }else{
        	ContactApi.getMyInfo();
        	headerImage.setImageBitmap(MyProfile.getContactPhoto(this));
        }
        // One UpgradeReceiver is registered for both the new-version and check-result actions;
        // contactReceiver handles the three profile and contact actions.
        upgradeReceiver = new UpgradeReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(upgradeReceiver, new IntentFilter("com.huawei.rcs.upgrade.NEW_VERSION"));
        LocalBroadcastManager.getInstance(this).registerReceiver(upgradeReceiver, new IntentFilter("com.huawei.rcs.upgrade.CHECK_RESULT"));
        LocalBroadcastManager.getInstance(this).registerReceiver(contactReceiver, new IntentFilter("com.huawei.rcs.capability.MYINFO_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(contactReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
        LocalBroadcastManager.getInstance(this).registerReceiver(contactReceiver, new IntentFilter("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT"));
    }
    
    /**
     * Static helper that shows a short toast on the given context.
     */
    private static void showToast(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Does nothing before the dialog exists. Passing -1 stops the timeout instead of setting a
     * status; any other value becomes the dialog status. In both cases a showing dialog is
     * dismissed, so setWaitProgress(0) after a failed check sets status 0 and closes it.
     */
    final void setWaitProgress(int progress) {
        if (null == waitDialog) {
            return;
        }
        
        if (-1 == progress) {
            waitDialog.stopTimeOut();
        } else {
           waitDialog.setStatus(progress);
        }
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }   
    @Override
    protected void onDestroy() {
        // The flag is cleared and the dialog closed before the receivers are unregistered, and
        // super.onDestroy() runs last.
        checkingUpdate = false;
        setWaitProgress(-1);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(upgradeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactReceiver);
        super.onDestroy();
    }

}
