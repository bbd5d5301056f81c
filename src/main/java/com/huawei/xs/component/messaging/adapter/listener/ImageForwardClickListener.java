/*
 * Handles the forward entry of the image long-press dialog. The tapped message is stored in the
 * owner's selectedMessage, where MessageResultCallback later reads it. Then either the contact
 * picker or ACT_UCShowImage opens, and the owner's dialog is closed in both cases.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.activity.ACT_UCShowImage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

/**
 * 查看点击事件响应处理接口对象
 * 
 */
final class ImageForwardClickListener implements OnClickListener {

    final ImageMessageLongClickListener owner;

    ImageForwardClickListener(ImageMessageLongClickListener owner) {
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
            owner.selectedMessage = message;
            // The picker opens only for status 4 or 0 or for messages this user sent. Any other
            // received message goes to ACT_UCShowImage, which needs the context to be an
            // ACT_UCMessagingBase.
            if (
            (4 == owner.selectedMessage.getStatus()) ||
                    (0 == owner.selectedMessage.getStatus()) ||
                    // 本人消息
                    (owner.selectedMessage.isSender())
            ) {
                // The callback is registered under this listener's hash code, and the returned
                // request code goes to the picker so its result reaches owner.resultCallback. The
                // context must be both an ACT_Base and an Activity.
                int requestCode = ((ACT_Base) owner.context).registerResultCallback(Integer.toString(this.hashCode()), owner.resultCallback);
                // 打开选择联系人界面
                ContactLauncher.selectSingleUcContact((Activity) owner.context, requestCode);
            } else {// 点击查看
                ACT_UCShowImage.launch(owner.context, owner.selectedMessage, ((ACT_UCMessagingBase) owner.context).conversation);
            }
            // 关闭长按点击事件提示框
            owner.dialog.dismissDialog();
        }
    }
}
