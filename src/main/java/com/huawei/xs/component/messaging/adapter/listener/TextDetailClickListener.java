/*
 * Handles a tap on the details item of a TextMessageLongClickListener dialog, reading the
 * MessageItem from the tapped view's tag.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

/**
 * 点击消息的详情列表项时，执行的动作
 */
final class TextDetailClickListener implements OnClickListener {

    final TextMessageLongClickListener owner;

    TextDetailClickListener(TextMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        BaseMessage message = item.message;
        // A null message only closes the dialog; otherwise the owner shows details first and the
        // dialog closes after.
        if (null == message) {
            this.owner.dialog.dismissDialog();
        } else {
            this.owner.showDetails(message);
            this.owner.dialog.dismissDialog();
        }
    }

}
