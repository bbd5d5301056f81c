/*
 * Shows a message-details dialog. A plain AlertDialog is shown, its window narrowed and its
 * content replaced with the details layout. The layout's text view gets the send time, a status
 * line for sent messages and the caller's extra text. The file and video long-click listeners
 * build that extra text for their own message types.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.util.MessageUtil;

public final class MessageDetailsDialog {
    public static void show(Context context, BaseMessage message, String extraDetails) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        double ratio = 0.1D;
        // The width is the display width less a tenth of the metrics width. On a display where
        // both read 1080 pixels, this gives 1080 - 108 = 972.
        params.width = (int) (width - metrics.widthPixels * ratio);
        window.setAttributes(params);
        View contentView = LayoutInflater.from(context).inflate(
                LayoutResources.messaging_dialog_001_message_details, null);
        window.setContentView(contentView);
        TextView tvMessageDetail = (TextView) contentView
                .findViewById(ResourceIds.tvItemDetail);
        StringBuilder builder = new StringBuilder();
        String time = MessageUtil.formatLocalizedTime(context, message.getDate(), 3);
        builder.append(context
                .getString(ComponentResourceIds.str_base_show_time) + ": " + time + "\r\n");
        StringBuilder statusBuilder = new StringBuilder();
        // Received messages get no status line at all. For sent messages, a status outside 0, 8,
        // 16, 32 and 64 leaves the line as the label and ": " with nothing after it.
        if (message.isSender()) {
            statusBuilder.append(context
                    .getString(ComponentResourceIds.str_base_show_status) + ": ");
            String status = "";
            switch (message.getStatus()) {
                case 0: {
                    status = context
                            .getString(ComponentResourceIds.str_messaging_status_read_007_003);
                    break;
                }
                case 8:
                case 16: {
                    status = context
                            .getString(ComponentResourceIds.str_messaging_status_sent_007_002);
                    break;
                }
                case 32: {
                    status = context
                            .getString(ComponentResourceIds.str_messaging_status_sending_007_001);
                    break;
                }
                case 64: {
                    status = context
                            .getString(ComponentResourceIds.str_messaging_status_failed_to_send_007_004);
                    break;
                }
            }
            statusBuilder.append(status);
            statusBuilder.append("\r\n");
        }
        // The final text is the time line, the status line if any, then extraDetails as given,
        // with no separator added before it. An empty extraDetails ends the text after the status
        // line.
        builder.append(statusBuilder.toString());
        builder.append(extraDetails);
        tvMessageDetail.setText(builder.toString());
    }
}
