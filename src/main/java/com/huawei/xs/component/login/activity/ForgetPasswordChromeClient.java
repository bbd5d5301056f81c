/*
 * Mirrors page load progress of the forget-password WebView on that screen's progress bar.
 */
package com.huawei.xs.component.login.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * forget password WebChromeClient
 */
final class ForgetPasswordChromeClient extends WebChromeClient
{
    final ACT_UCForgetPassword forgetPassword;

    ForgetPasswordChromeClient(ACT_UCForgetPassword forgetPassword)
    {
        this.forgetPassword = forgetPassword;
    }

    /**
     * 获取当前进度条
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // 设置进度条
        forgetPassword.progressBar.setProgress(100 * newProgress);
        // The bar is shown on every update and hidden only at 100, so each new page load brings it
        // back until that load finishes.
        forgetPassword.progressBar.setVisibility(View.VISIBLE);
        // 完成后，隐藏进度条
        if (newProgress == 100)
        {
            forgetPassword.progressBar.setVisibility(View.GONE);
        }
    }
}
