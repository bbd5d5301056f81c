/*
 * Forwards a voice message by sending its file path and duration through the target conversation's
 * sendVoiceAsFailed. A returned message is added to ConversationListManager's list only when the
 * owner's context is an ACT_UCMessagingBase and the sort orders of the new and original messages
 * match; otherwise a short sent-status toast shows. A null send result does nothing.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;

/**
 * 消息转发回调
 */
final class PttForwardCallback implements ForwardCallback {

    final PttLongClickListener owner;

    PttForwardCallback(PttLongClickListener owner) {
        this.owner = owner;
    }

    @Override
	public void onForward(Conversation conversation, BaseMessage message) {
        // The message must be a ContentMessage, or this cast throws before anything is sent.
        ContentMessage contentItem = (ContentMessage) message;

        BaseMessage messageForForward = conversation.sendVoiceAsFailed(contentItem.getFilePath(),
                contentItem.getDuration());
        if (messageForForward != null) {
            LogHelper.logDebug("forwardFunc", "message.getConversationId() = "
                    + messageForForward.getSortOrder()
                    + ",messageForForward.getConversationId() = "
                    + message.getSortOrder());
            // The two nested checks act as one test: failing either leads to the same toast.
            if (this.owner.context instanceof ACT_UCMessagingBase) {
                if (messageForForward.getSortOrder() == message.getSortOrder()) {
                    ConversationListManager
                            .addNewMessageToList(messageForForward);
                } else {
                    Toast.makeText(this.owner.context,
                            ComponentResourceIds.str_messaging_status_sent_007_002,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(this.owner.context,
                        ComponentResourceIds.str_messaging_status_sent_007_002,
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

}
