/*
 * Forwards a long-clicked message into a chosen conversation by sending a fresh copy through that
 * conversation, built from the original's fields. Location messages (type 3) are resent as
 * locations, and text messages (type 1) are resent only when MessageUtil reports location
 * accuracy, carrying their accuracy, latitude and longitude extras. When the send returns a
 * message, it is added to ConversationListManager's list only if the owner's context is an
 * ACT_UCMessagingBase and the new message's sort order equals the original's; in every other case
 * a short sent-status toast shows. Any other type, or a null send result, does nothing.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Intent;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.component.messaging.util.MessageUtil;

/**
 * 消息转发回调
 */
final class MessageForwardCallback implements ForwardCallback {

    final MessageLongClickListener owner;

    MessageForwardCallback(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onForward(Conversation conversation, BaseMessage message) {
        // Type 3 is cast to LocationMessage, so a type 3 message of another class would throw
        // ClassCastException here.
        if (3 == message.getMessageType()) {
            LocationMessage locationMsg = (LocationMessage) message;
            BaseMessage messageForForward = conversation.sendLocation(
                    locationMsg.getLatitude(), locationMsg.getLongitude(),
                    locationMsg.getTitle(), locationMsg.getSubTitle());
            if (messageForForward != null) {
                // The labels name conversation ids, but the values logged are the sort orders of
                // the new and then the original message.
                LogHelper.logDebug("forwardFunc",
                        "message.getConversationId() = "
                                + messageForForward.getSortOrder()
                                + ",messageForForward.getConversationId() = "
                                + message.getSortOrder());
                // Both tests must pass for the message to join the open list; e.g. with matching
                // sort orders but a context of another class, the toast shows instead.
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
        } else if (1 == message.getMessageType()) {
            // Type 1 text without location accuracy is not forwarded by this callback at all.
            if (MessageUtil.hasLocationAccuracy(message)) {
                TextMessage textMsg = (TextMessage) message;
                String text = textMsg.getSubject();
                // 从普通文本消息中提取精确位置消息的参数
                String accuracy = textMsg.getExtra("accuracy");
                String latitude = textMsg.getExtra("latitude");
                String longitude = textMsg.getExtra("longitude");

                // The three extras are copied unchanged under the same keys into an Intent that
                // only carries parameters to sendText.
                Intent param = new Intent();
                param.putExtra("accuracy", accuracy);
                param.putExtra("latitude", latitude);
                param.putExtra("longitude", longitude);
                BaseMessage messageForForward = conversation.sendText(
                        text, param);
                if (messageForForward != null) {
                    LogHelper
                            .logDebug(
                                    "forwardFunc",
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

}
