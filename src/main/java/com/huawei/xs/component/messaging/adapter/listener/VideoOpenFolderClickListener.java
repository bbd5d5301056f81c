/*
 * Shows where a video file is stored by cutting the file path back to its folder. On devices whose
 * Build.BRAND matches the brand string checked here, it shows the folder path through ToastHelper.
 * Elsewhere it asks the system to open the folder with an ACTION_VIEW intent of type
 * "resource/folder". The owner's dialog is closed in each of the three branches.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.util.ToastHelper;

final class VideoOpenFolderClickListener implements View.OnClickListener {
    VideoOpenFolderClickListener(VideoMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        if (message == null) {
            this.owner.dialog.dismissDialog();
            return;
        }
        
        // The message must be a FileMessage or the cast fails.
        FileMessage fileMessage = (FileMessage) message;
        String filePath = fileMessage.getFilePath();
        // A null or empty path only closes the dialog.
        if (!TextUtils.isEmpty(filePath)) {
            int lastSeparator = filePath.lastIndexOf("/");
            // The folder is everything before the last "/", so "/sdcard/video/a.mp4" gives
            // "/sdcard/video".
            String fileFolder = filePath.substring(0, lastSeparator);
            Uri uri = Uri.parse(fileFolder);
            if ("samsung".equalsIgnoreCase(Build.BRAND)) {
                ToastHelper.showFolderPath((Activity) this.owner.context, this.owner.context
                        .getString(
                                ComponentResourceIds.str_messaging_file_show_file_folder) + fileFolder);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "resource/folder");
                    this.owner.context.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.showFolderPath((Activity) this.owner.context, this.owner.context
                            .getString(
                                    ComponentResourceIds.str_messaging_file_show_file_folder) + fileFolder);
                }
            }
            this.owner.dialog.dismissDialog();
        } else {
            this.owner.dialog.dismissDialog();
        }
    }

    final VideoMessageLongClickListener owner;
}
