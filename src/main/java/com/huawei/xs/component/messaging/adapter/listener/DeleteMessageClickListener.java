/*
 * Deletes the message behind the clicked menu entry, taking the MessageItem from the view tag. It
 * removes the message from the host activity's items list, deletes it, drops its row from the
 * adapter and evicts it from the adapter's file loader cache. Then it runs the dismiss callback.
 * The context must be an ACT_UCMessagingBase.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.widget.base.util.StepTables;

public final class DeleteMessageClickListener implements View.OnClickListener {
    public DeleteMessageClickListener(Context context, MessageListAdapter adapter, ActionCallback dismissCallback) {
        this.context = context;
        this.adapter = adapter;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onClick(View view) {
        StepTables.recordStep();
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        // With no message, only the dismiss callback runs, so the menu still closes.
        if (message == null) {
            if (this.dismissCallback != null) {
                this.dismissCallback.execute();
            }
            return;
        }
        ((ACT_UCMessagingBase) this.context).items.remove(message);
        message.delete();
        this.adapter.removeItem(messageItem);
        this.adapter.fileLoader.evictFromCache(message);
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }
    }

    private Context context;
    MessageListAdapter adapter;
    private ActionCallback dismissCallback;
}
