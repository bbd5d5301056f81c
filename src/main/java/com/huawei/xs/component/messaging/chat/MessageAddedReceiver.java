/*
 * Receives new-message broadcasts carrying a BaseMessage under the extra "message" and appends the
 * message to the open chat only when it belongs there. A message belongs when its chat type
 * matches and its sort order equals the activity's conversationId. In a type-1 chat with no
 * conversation yet, a message also belongs when its contact number matches the recipient.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.addNewMessageToList;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

/**
 * mDataAddedReceiver.
 */
final class MessageAddedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseMessage message = (BaseMessage) intent.getSerializableExtra("message");
        // Broadcasts without a message are logged and ignored.
        if (message == null) {
        	LogHelper.logDebug(ConversationListManager.TAG, "mDataAddedReceiver message is null");
    		return;
    	}
        
        // Custom inserted messages are marked read at once because they arrive while the chat is
        // open.
        if ("com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE".equals(intent.getAction())) {
            message.markRead();
        }
        
        LogHelper.logDebug(ConversationListManager.TAG, "mDataAddedReceiver message key id " + message.getKeyId());
        int conversationType = ((ACT_UCMessagingBase) appContext).conversation.getConversationType();
        if (message.getChatType() != conversationType) {
            return;
        }

        // The sort order field is compared as the conversation id.
        if (message.getSortOrder() == ((ACT_UCMessagingBase) appContext).conversationId) {
            // simple insert
            addNewMessageToList(message);
        } else if (conversationType == 1) {
            // no conversation yet: adopt this one when the recipient number matches
            final String recipient = ((ACT_UCMessagingBase) appContext).recipient;
            // conversationId -1 means no conversation exists yet. The first matching message sets
            // it, so later messages take the simple-insert branch.
            final boolean matchNull = (((ACT_UCMessagingBase) appContext).conversationId == -1);
            if (matchNull && NumberUtils.isSameNumber(message.getContact().getNumber(), recipient)) {
                ((ACT_UCMessagingBase) appContext).conversationId = message.getSortOrder();
                addNewMessageToList(message);
            }
        }
    }
}
