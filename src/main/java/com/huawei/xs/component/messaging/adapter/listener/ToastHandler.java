/*
 * Shows the "sent" toast for any message it receives, on the thread whose Looper it was created
 * with. ConversationLoadTask sends it an empty message 0 from its worker thread.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;

final class ToastHandler extends Handler {
    ToastHandler(FileMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        Toast.makeText(this.owner.context, ComponentResourceIds.str_messaging_status_sent_007_002, Toast.LENGTH_SHORT).show();
    }

    final FileMessageLongClickListener owner;
}
