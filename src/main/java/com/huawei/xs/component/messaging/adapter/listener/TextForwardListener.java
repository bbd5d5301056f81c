/*
 * Forwards a vCard message for VCardLongClickListener. The conversation sends a vCard given the
 * original message's getConversationId value. A successful send is appended to the open
 * conversation list when the context is an ACT_UCMessagingBase and the sort orders of the new and
 * original message match. Otherwise the "sent" toast is shown.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;

final class TextForwardListener implements ForwardCallback {
    TextForwardListener(VCardLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onForward(final Conversation conversation, final BaseMessage message) {
        // message must be a VCardMessage, or the cast fails. A null lookup result ends the
        // call with no toast and no list update.
        final BaseMessage messageForForward = conversation
                .sendVcard(((VCardMessage) message)
                        .getConversationId());
        if (messageForForward != null) {
            LogHelper.logDebug("forwardFunc", "message.getConversationId() = "
                    + messageForForward.getSortOrder()
                    + ",messageForForward.getConversationId() = " + message.getSortOrder());
            if (owner.context instanceof ACT_UCMessagingBase) {
                // This is the same test as in MediaForwardListener and FileForwardListener. A
                // match adds the message to the list; a mismatch or another kind of context shows
                // the toast instead.
                if (messageForForward.getSortOrder() == message.getSortOrder()) {
                    ConversationListManager.addNewMessageToList(messageForForward);
                } else {
                    Toast.makeText(this.owner.context,
                            ComponentResourceIds.str_messaging_status_sent_007_002,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.owner.context,
                        ComponentResourceIds.str_messaging_status_sent_007_002, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    final VCardLongClickListener owner;
}
