/*
 * Forwards a text message by sending its subject through the target conversation, choosing between
 * a plain sendText and one flagged with isIpMessage. The choice depends on the contact found for
 * the conversation address and on the imCapNonRCS entry under ./APPLICATION/IM/ in the DM config.
 * A returned message joins ConversationListManager's list only when the owner's context is an
 * ACT_UCMessagingBase and the sort orders match; otherwise a short sent-status toast shows. A null
 * send result does nothing.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Intent;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;

/**
 * 消息转发回调
 */
final class TextForwardCallback implements ForwardCallback {

    final TextMessageLongClickListener owner;

    TextForwardCallback(TextMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onForward(Conversation conversation, BaseMessage message) {
        // The message must be a TextMessage, or this cast throws.
        TextMessage textItem = (TextMessage) message;

        ContactNumber contactNumber = ContactApi.getContactByNumber(conversation
                .getAddress());
        final String imCapNonRCS = "imCapNonRCS";
        // Only the exact string 1 enables it; a null or any other value leaves it false.
        boolean isEnable = "1".equals(RcsConfig.getDmConfig("./APPLICATION/IM/" + imCapNonRCS));
        // A plain send is used when no contact matches, the contact is visible, or the config is
        // on; e.g. a known but invisible contact with the config off takes the next branch.
        if ((contactNumber == null || contactNumber.isVisible()) || isEnable) {
           BaseMessage messageForForward = conversation.sendText(textItem
                    .getSubject());
            if (messageForForward != null) {
                LogHelper.logDebug("forwardFunc",
                        "message.getConversationId() = "
                                + messageForForward.getSortOrder()
                                + ",messageForForward.getConversationId() = "
                                + message.getSortOrder());
                if ((this.owner.context instanceof ACT_UCMessagingBase)
                        && (messageForForward.getSortOrder() == message
                                .getSortOrder())) {
                    ConversationListManager
                            .addNewMessageToList(messageForForward);
                } else {
                    Toast.makeText(
                            this.owner.context,
                            ComponentResourceIds.str_messaging_status_sent_007_002,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (!contactNumber.isVisible() && !isEnable) {
            Intent param = new Intent();
            param.putExtra("isIpMessage", true);
            BaseMessage messageForForward = conversation.sendText(
                    textItem.getSubject(), param);
            if (messageForForward != null) {
                LogHelper.logDebug("forwardFunc",
                        "message.getConversationId() = "
                                + messageForForward.getSortOrder()
                                + ",messageForForward.getConversationId() = "
                                + message.getSortOrder());
                if ((this.owner.context instanceof ACT_UCMessagingBase)
                        && (messageForForward.getSortOrder() == message
                                .getSortOrder())) {
                    ConversationListManager
                            .addNewMessageToList(messageForForward);
                } else {
                    Toast.makeText(
                            this.owner.context,
                            ComponentResourceIds.str_messaging_status_sent_007_002,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

}
