/*
 * Forwards a file message to a chosen conversation for FileMessageLongClickListener. When
 * MessageUtil reports a preview for the file path, the file and preview are sent at once on the
 * calling thread. Otherwise a ConversationLoadTask does the same work on a new thread. A sent
 * message whose sort order equals the original's is appended to the open conversation list when
 * the context is an ACT_UCMessagingBase. In the other cases the "sent" toast is shown.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.MessageUtil;

final class FileForwardListener implements ForwardCallback {
    FileForwardListener(FileMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onForward(final Conversation conversation, final BaseMessage message) {
        FileMessage fileMessage = (FileMessage) message;
        final String key = fileMessage.getFilePath();
        // The original message's sort order is the value compared against the forwarded message,
        // both here and in ConversationLoadTask.
        final long conversationId = fileMessage.getSortOrder();
        if (MessageUtil.isPreviewAvailable(key)) {
            String previewPath = MessageUtil.getPreviewPath(key);
            final BaseMessage messageForForward = conversation
                    .sendFile(key, previewPath);
            // A null result from sendFile ends the call with no toast and no list update.
            if (messageForForward != null) {
                LogHelper.logDebug("forwardFunc", "message.getConversationId() = "
                        + messageForForward.getSortOrder() + ", conversationId = " + conversationId);
                if (owner.context instanceof ACT_UCMessagingBase) {
                    if (messageForForward.getSortOrder() == conversationId) {
                        ConversationListManager.addNewMessageToList(messageForForward);
                    } else {
                        Toast.makeText(this.owner.context,
                                ComponentResourceIds.str_messaging_status_sent_007_002,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.owner.context,
                            ComponentResourceIds.str_messaging_status_sent_007_002,
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            new Thread(new ConversationLoadTask(owner, key, conversation, conversationId)).start();
        }
    }

    final FileMessageLongClickListener owner;
}
