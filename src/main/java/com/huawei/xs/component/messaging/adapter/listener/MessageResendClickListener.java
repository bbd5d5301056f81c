/*
 * Resends the message held in the tapped row's MessageItem tag through BaseMessage.reSend, then
 * closes the dialog through the given callback.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public final class MessageResendClickListener implements OnClickListener {
    private Context context;
    private ActionCallback dismissCallback;

    public MessageResendClickListener(Context context, ActionCallback dismissCallback) {
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        BaseMessage message = item.message;
        if (null != message) {
            message.reSend(this.context);
        }

        // Dismissal runs even when the item has no message; a null callback just skips it.
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }
    }
}
