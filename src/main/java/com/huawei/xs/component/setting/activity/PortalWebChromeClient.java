/*
 * Chrome client for the portal settings WebView that drives the activity's progress bar from page
 * load progress.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PortalWebChromeClient extends WebChromeClient
{
    final ACT_UCPortalSettings settings;

    PortalWebChromeClient(ACT_UCPortalSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // Progress is scaled by 100, so 37 becomes 3700; the bar is shown on each update and
        // hidden once progress reaches 100.
        settings.progressBar.setProgress(newProgress * 100);
        settings.progressBar.setVisibility(View.VISIBLE);
        if (newProgress == 100)
            settings.progressBar.setVisibility(View.GONE);
    }
}
