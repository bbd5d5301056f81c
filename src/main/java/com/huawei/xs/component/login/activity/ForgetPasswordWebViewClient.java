/*
 * Keeps navigation of the forget-password page inside its own WebView with the screen's headers,
 * and stops loading when certificate validation fails.
 */
package com.huawei.xs.component.login.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * forget password WebViewClient
 */
final class ForgetPasswordWebViewClient extends WebViewClient
{
    final ACT_UCForgetPassword forgetPassword;

    ForgetPasswordWebViewClient(ACT_UCForgetPassword forgetPassword)
    {
        this.forgetPassword = forgetPassword;
    }

    /**
     * 用户在重置密码页面点击超链接之后，如果该超链接为新开页面，则需要将该超链接在原Activity中打开，即不新开页面
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Reloading with forgetPassword.headers keeps the accept-language header on followed
        // links, and returning true tells the WebView this call already handled the load.
        view.loadUrl(url, forgetPassword.headers);
        return true;
    }

    /**
     * 证书校验失败时取消加载
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        if (null != handler)
        {
            handler.cancel();
        }
    }
}
