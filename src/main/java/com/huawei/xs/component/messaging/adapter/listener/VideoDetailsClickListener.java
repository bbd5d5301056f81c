/*
 * Opens the video details dialog, through the owner's showMessageDetails, for the MessageItem in
 * the clicked view's tag, then closes the owner's menu dialog. A null message only closes the
 * dialog.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

final class VideoDetailsClickListener implements View.OnClickListener {

    VideoDetailsClickListener(VideoMessageLongClickListener owner) {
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
        this.owner.showMessageDetails(message);
        this.owner.dialog.dismissDialog();
    }

    final VideoMessageLongClickListener owner;
}
