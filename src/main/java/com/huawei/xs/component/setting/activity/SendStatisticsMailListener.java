/*
 * Calls ACT_UCStatistics.exportStatistics, then builds a SEND intent with statistics.txt from the
 * hrslog folder on external storage attached, and shows a chooser for the app that sends it.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Exports the statistics and offers them as a mail attachment.
 */
final class SendStatisticsMailListener implements View.OnClickListener
{

    SendStatisticsMailListener(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onClick(View view)
    {
        // Runs before the intent is built; the attachment path below is fixed and does not come
        // from this call.
        statistics.exportStatistics();
        android.net.Uri uri = Uri.parse("mailto:statistics@mail.example");
        String as[] = {
            "statistics@mail.example"
        };
        Intent intent = new Intent("android.intent.action.SEND", uri);
        // The path is rebuilt on every click from the external storage root, giving
        // root/hrslog/statistics.txt with the platform separator.
        java.io.File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append(File.separator).append("hrslog").append(File.separator).append("statistics.txt").toString());
        intent.setType("application/octet-stream");
        // The CC extra must be a String array, so the single recipient is wrapped in one.
        intent.putExtra("android.intent.extra.CC", as);
        intent.putExtra("android.intent.extra.SUBJECT", "\u6570\u636E\u7EDF\u8BA1");
        intent.putExtra("android.intent.extra.TEXT", "\u5185\u5BB9");
        // The attachment is passed as a file URI built from the path above.
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        statistics.startActivity(Intent.createChooser(intent, "\u8BF7\u9009\u62E9\u90AE\u4EF6\u53D1\u9001\u8F6F\u4EF6"));
    }

    final ACT_UCStatistics statistics;
}
