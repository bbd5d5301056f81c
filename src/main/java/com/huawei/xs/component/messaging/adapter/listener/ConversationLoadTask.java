/*
 * FileForwardListener starts this background job on a new thread when MessageUtil reports no
 * preview for the file. It calls copyPreviewToSdCard, checks again, and sends the file with its
 * preview into the target conversation. On success it either appends the sent message to the open
 * list or asks the owner's ToastHandler to show the "sent" toast. The toast goes through the
 * handler because this runs on a worker thread, not the thread that built the handler.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.MessageUtil;

final class ConversationLoadTask implements Runnable {
    ConversationLoadTask(FileMessageLongClickListener outer, String messageKey, Conversation messages, long conversationId) {
        this.outer = outer;
        this.messageKey = messageKey;
        this.messages = messages;
        this.conversationId = conversationId;
    }

    @Override
    public final void run() {
        MessageUtil.copyPreviewToSdCard(outer.context);
        // If the preview is still missing after the copy, the task ends with nothing sent and no
        // toast.
        if (MessageUtil.isPreviewAvailable(messageKey)) {
            String previewPath = MessageUtil.getPreviewPath(messageKey);
            final BaseMessage messageForForward = messages.sendFile(
                    messageKey, previewPath);
            if (messageForForward != null) {
                LogHelper.logDebug("forwardFunc", "message.getConversationId() = "
                        + messageForForward.getSortOrder() + ", conversationId = "
                        + conversationId);
                if (outer.context instanceof ACT_UCMessagingBase) {
                    if (messageForForward.getSortOrder() == conversationId) {
                        ConversationListManager.addNewMessageToList(messageForForward);
                    } else {
                        this.outer.handler.sendEmptyMessage(0);
                    }
                } else {
                    this.outer.handler.sendEmptyMessage(0);
                }
            }
        }
    }

    final FileMessageLongClickListener outer;
    final long conversationId;
    final Conversation messages;
    final String messageKey;
}
