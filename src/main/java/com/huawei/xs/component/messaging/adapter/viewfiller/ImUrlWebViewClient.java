package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps navigation inside ACT_IM_Url's WebView. Each requested link is loaded into the same view.
 * When a page finishes, the page title becomes the activity's title-bar text.
 */
final class ImUrlWebViewClient extends WebViewClient
{
    final ACT_IM_Url activity;

    ImUrlWebViewClient(ACT_IM_Url act)
    {
        activity = act;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        activity.titleBar.setTitle(view.getTitle());
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
