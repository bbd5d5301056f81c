/*
 * Handles title bar events for the forget-password screen. Only back does anything: it calls
 * finish, which leads to that screen's cookie and WebView cleanup in onDestroy.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 标题栏点击事件
 */
final class TitleBarClickListener implements TitleBarListener
{
    final ACT_UCForgetPassword forgetPassword;

    TitleBarClickListener(ACT_UCForgetPassword forgetPassword)
    {
        this.forgetPassword = forgetPassword;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        forgetPassword.finish();
    }
}
