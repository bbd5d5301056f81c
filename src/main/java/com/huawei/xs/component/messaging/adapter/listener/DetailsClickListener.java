/*
 * Handles the details entry of the image long-press dialog. It reads the MessageItem from the
 * clicked view's tag, asks the owning ImageMessageLongClickListener to show that message's
 * details, and closes the owner's dialog whether or not the item holds a message.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

/**
 * 详细选择事件响应接口对象
 * 
 */
final class DetailsClickListener implements OnClickListener {

    final ImageMessageLongClickListener owner;

    DetailsClickListener(ImageMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 获取发生事件的消息
        MessageItem msgItem = (MessageItem) v.getTag();
        BaseMessage message = msgItem.message;
        if (null == message) {
            owner.dialog.dismissDialog();
        } else {
            // 显示详细列表
            owner.showMessageDetails(message);
            // 关闭长按点击事件提示框
            owner.dialog.dismissDialog();
        }
    }
}
