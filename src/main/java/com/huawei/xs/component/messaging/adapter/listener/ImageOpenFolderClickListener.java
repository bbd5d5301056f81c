/*
 * Opens the folder holding the tapped message's file, from the show-folder entry of the image
 * long-press dialog. The folder is the file path up to its last slash. When Build.BRAND equals the
 * checked brand name, the path is only shown in a toast; otherwise a VIEW intent with type
 * resource/folder is started. The owner's dialog closes on each normal return.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 显示文件夹操作事件响应
 * 
 */
final class ImageOpenFolderClickListener implements OnClickListener {

    final ImageMessageLongClickListener owner;

    ImageOpenFolderClickListener(ImageMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 获取发生事件的消息
        MessageItem msgItem = (MessageItem) v.getTag();
        BaseMessage message = msgItem.message;

        if (null == message) {
            owner.dialog.dismissDialog();
            return;
        }
        // The message is cast to FileMessage, so the tapped item must hold one.
        String filePath = ((FileMessage) message).getFilePath();

        if (TextUtils.isEmpty(filePath)) {
            owner.dialog.dismissDialog();
            return;
        } else {
            // 获取文件路径中截取文件夹的路径
            String folderPath = filePath.substring(0, filePath.lastIndexOf("/"));
            // For /sdcard/pic/a.jpg the folder is /sdcard/pic, which is parsed into the intent's
            // data Uri.
            Uri uri = Uri.parse(folderPath);

            // 三星手机在Build.BRAND中是三星的字眼
            if ("samsung".equalsIgnoreCase(android.os.Build.BRAND)) {

                ToastHelper.showToast((Activity)owner.context, owner.context.getString(ComponentResourceIds.str_messaging_file_show_file_folder) + folderPath);

            } else {// 其他品牌手机
                // Any exception while starting the activity, such as no app handling this type,
                // falls back to the same toast with the folder path.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "resource/folder");
                    owner.context.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.showToast((Activity)owner.context,owner.context.getString(ComponentResourceIds.str_messaging_file_show_file_folder) + folderPath );

                }
            }
            owner.dialog.dismissDialog();
        }
    }
}
