/*
 * Chrome client for ACT_IM_Url that keeps a reference to the activity and ignores page loading
 * progress.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ImUrlChromeClient extends WebChromeClient
{
    final ACT_IM_Url activity;

    ImUrlChromeClient(ACT_IM_Url act)
    {
        activity = act;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
    }
}
