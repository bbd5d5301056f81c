/*
 * Click listener that moves input focus to the edit text of the settings activity's address item
 * when its view is tapped.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

/**
 * 地址输入区点击事件
 * 
 */
final class UsernameFocusListener implements View.OnClickListener {

    /** 登陆设置Activity */
    final ACT_UCLoginSetting settingActivity;

    /**
     * 地址输入区点击监听类
     * 
     * @param act ACT_UCLoginSetting
     */
    UsernameFocusListener(ACT_UCLoginSetting act) {
        settingActivity = act;
    }

    @Override
    public final void onClick(View view) {
        settingActivity.addressItem.setEditTextRequestFocus();
    }

}
