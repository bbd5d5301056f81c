/*
 * Forwards an image by sending a new image message into the target conversation. The cast needs an
 * ImageMessage. BitmapUtil makes a thumbnail from the source file, and Conversation.sendImage
 * sends both paths. The result is then added to the open list or reported with a toast.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.widget.base.util.BitmapUtil;

/**
 * 消息转发回调处理接口
 * 
 */
final class ForwardCallbackImpl implements ForwardCallback {

    final ImageMessageLongClickListener owner;

    ForwardCallbackImpl(ImageMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onForward(Conversation conversation, BaseMessage messageForForward) {
        // 生成一个新的文件消息
        String sourceFilePath = ((ImageMessage) messageForForward).getFilePath();
        String thumbnailFilePath = BitmapUtil.compressBitmapWithThumbnail(owner.context, sourceFilePath);
        BaseMessage message = conversation.sendImage(sourceFilePath, thumbnailFilePath);
        if (message != null) {
            LogHelper.logDebug("forwardFunc", "message.getConversationId() = " + message.getSortOrder() + ",messageForForward.getConversationId() = "
                    + messageForForward.getSortOrder());
            // The new message is added to the shown list only when the host is a messaging screen
            // and its sort order matches the forwarded one; otherwise a short toast with the
            // sent-status text appears. A null send result shows nothing.
            if ((owner.context instanceof ACT_UCMessagingBase) && message.getSortOrder() == messageForForward.getSortOrder()) {
                ConversationListManager.addNewMessageToList(message);
            } else {
                Toast.makeText(owner.context, ComponentResourceIds.str_messaging_status_sent_007_002, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
