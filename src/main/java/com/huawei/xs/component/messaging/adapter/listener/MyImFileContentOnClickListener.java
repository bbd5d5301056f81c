/*
 * Opens the file attached to a tapped message in an outside viewer through an ACTION_VIEW intent
 * typed by FileUtil.getMimeType. onClick decides from the message's status number and whether the
 * user sent the file. Depending on these it may show a failure toast, check that some activity
 * handles the file, accept an incoming file and mark it read, or call openFile.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.File;
import java.util.List;

public class MyImFileContentOnClickListener implements View.OnClickListener {

    private Context context;

    public MyImFileContentOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        FileMessage fileMessage = (FileMessage) messageItem.message;
        if (fileMessage != null) {
            boolean isSelf = fileMessage.isSender();
            int mediaStatus = fileMessage.getStatus();
            String filePath = fileMessage.getFilePath();
            // Status 64 with no thumbnail shows the receive-failed tip and stops.
            if ((64 == mediaStatus)
                    && (fileMessage.loadThumbnail() == null)) {
                ToastHelper.show(this.context,
                        this.context.getString(ComponentResourceIds.im_file_received_failed_tip));
            } else {
                // The viewer check runs for status 4, status 0 or a sent file; other statuses skip
                // it.
                if ((4 == mediaStatus) || (mediaStatus == 0) || isSelf) {
                    // Make sure some app can show the file before opening it.
                    boolean iHaveApp;
                    if (!TextUtils.isEmpty(filePath)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(new File(filePath)),
                                FileUtil.getMimeType(filePath));
                        List<ResolveInfo> lists = this.context.getPackageManager()
                                .queryIntentActivities(intent, 65600);
                        // A null or empty list, or an empty path, means no viewer, so a toast is
                        // shown and onClick returns.
                        iHaveApp = lists != null && lists.size() > 0;
                    } else {
                        iHaveApp = false;
                    }

                    if (!iHaveApp) {
                        ToastHelper.show(
                                this.context,
                                this.context
                                        .getString(
                                                ComponentResourceIds.str_base_show_file_cannot_open));
                        return;
                    }
                }
                // An incoming file with status 2 is accepted and marked read, then onClick returns
                // because only status 4 goes on to open. For example, status 0 passes the viewer
                // check and then returns at the status test. With chat type 1 the file is marked
                // read before opening.
                if (!isSelf) {
                    if (2 == mediaStatus) {
                        fileMessage.accept();
                        fileMessage.markRead();
                    }
                    if (4 != mediaStatus) {
                        return;
                    }
                    if (fileMessage.getChatType() == 1) {
                        fileMessage.markRead();
                    }
                }
                this.openFile(fileMessage);
            }

        }
    }

    /**
     * If no activity handles the intent, ActivityNotFoundException is caught and nothing is shown.
     */
    private void openFile(FileMessage fileMessage) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(new File(fileMessage.getFilePath())),
                    FileUtil.getMimeType(fileMessage.getFilePath()));
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
