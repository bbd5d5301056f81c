/*
 * Click listener that moves input focus to the edit text of the settings activity's port item when
 * its view is tapped.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

/**
 * 密码区输入点击事件
 * 
 */
final class PasswordFocusListener implements View.OnClickListener {

    /** 登陆设置输入密码 */
    final ACT_UCLoginSetting settingActivity;

    /**
     * 密码区点击监听
     * 
     * @param act ACT_UCLoginSetting
     */
    PasswordFocusListener(ACT_UCLoginSetting act) {
        settingActivity = act;
    }

    @Override
    public final void onClick(View view) {
        settingActivity.portItem.setEditTextRequestFocus();
    }

}
