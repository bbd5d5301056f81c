/*
 * Title-bar callbacks for the server settings screen. A right click saves the settings first, and
 * a back press skips saving. Both then relaunch the login screen and finish the settings activity,
 * so each exit returns to login. A left click does nothing.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.login.util.LoginLauncher;

/**
 * 服务器设置框回调方法
 * 
 */
final class LoginSettingCallback implements TitleBarListener {

    /** 服务器设置Activity */
    final ACT_UCLoginSetting settingActivity;

    /**
     * 服务器设置回调
     * 
     * @param act ACT_UCLoginSetting
     */
    LoginSettingCallback(ACT_UCLoginSetting act) {
        settingActivity = act;
    }

    @Override
    public final void onLeftClick(View view) {

    }

    @Override
    public final void onRightClick(View view) {
        // Saving comes before the relaunch, so the new login screen sees the saved server values.
        ACT_UCLoginSetting.saveServerSetting(settingActivity);
        LoginLauncher.launchLogin(settingActivity);
        settingActivity.finish();
    }

    @Override
    public final void onBackClick() {
        LoginLauncher.launchLogin(settingActivity);
        settingActivity.finish();
    }

}
