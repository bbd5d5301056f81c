/*
 * Opens ACT_UCLoginSetting with an explicit intent on top of the login screen, which stays in the
 * back stack.
 */
package com.huawei.xs.component.login.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录设置按钮点击事件
 */
final class SettingsOpenListener implements View.OnClickListener
{
    final ACT_UCLogin login;

    SettingsOpenListener(ACT_UCLogin login)
    {
        this.login = login;
    }


    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(login, ACT_UCLoginSetting.class);
        login.startActivity(intent);
    }
}
