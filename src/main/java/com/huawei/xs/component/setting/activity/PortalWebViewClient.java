package com.huawei.xs.component.setting.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.rcs.log.LogHelper;

/**
 * WebView client for the portal settings page. Every navigation is loaded again in the same view
 * with the activity's headers, and any SSL error cancels the load.
 */
final class PortalWebViewClient extends WebViewClient
{
    final ACT_UCPortalSettings settings;

    PortalWebViewClient(ACT_UCPortalSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        LogHelper.logError("ACT_UCCallSettings", (new StringBuilder("ACT_UCCallSettings shouldOverrideUrlLoading url = ")).append(url).toString());
        // Loading the URL here with the headers and returning true means the WebView does not load
        // it itself, so each followed link also carries the headers.
        view.loadUrl(url, settings.headers);
        return true;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        handler.cancel();
    }
}
