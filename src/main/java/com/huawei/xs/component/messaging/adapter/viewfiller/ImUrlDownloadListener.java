package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the message web page is handed to the system viewer for its URL.
 */
final class ImUrlDownloadListener implements DownloadListener
{
    final ACT_IM_Url activity;

    ImUrlDownloadListener(ACT_IM_Url activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
