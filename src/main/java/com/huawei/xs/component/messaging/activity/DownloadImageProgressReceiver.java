/*
 * Updates the image download screen's progress text from progress broadcasts, ignoring any
 * broadcast whose file message key differs from the screen's messageId. On a match it shows the
 * cancel button and writes a localized line with the percent, the kilobytes received and the total
 * size in kilobytes.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ViewUtils;

/**
 * 接收文件的下载进度
 * 
 */
final class DownloadImageProgressReceiver extends BroadcastReceiver
{

    final ACT_UCDownloadImage activity;

    DownloadImageProgressReceiver(ACT_UCDownloadImage downloadimageActivity)
    { 
    	super();
    	this.activity = downloadimageActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The extra is cast straight to FileMessage, so each broadcast reaching here must carry
        // one under "message".
        FileMessage transferInfo = (FileMessage) intent.getSerializableExtra("message");

        // 该message是否是当前文件所对应的消息
        if (transferInfo.getKeyId() == activity.messageId)
        {
            ViewUtils.setVisibility(activity.cancelButton, View.VISIBLE);

            // 显示下载进度
            long size = transferInfo.getDuration() / 1024;
            long totalSize = transferInfo.getFileSize() / 1024;

            // 进度文本
            LogHelper.logDebug(activity.tag, "transferProcessingReceiver size = " + size + ",totalSize = " + totalSize);
            // Integer percent: 512 KB of 2048 KB gives "25%". A file under 1024 bytes gives
            // totalSize 0, so its percent is taken from the byte counts instead.
            String percent = (totalSize > 0 ? size * 100 / totalSize
                    : (transferInfo.getFileSize() > 0 ? transferInfo.getDuration() * 100 / transferInfo.getFileSize() : 0))
                    + "%";
            String status = String.format(activity.getResources()
                    .getString(ComponentResourceIds.str_messaging_download_show_progress_010_001), percent, size + " KB", totalSize
                    + " KB");
            activity.progressText.setText(status);
        }
    }
}
