/*
 * Sends a text through the conversation of the given chat activity, refreshes StepTables, and
 * shows the result in the list. A null result or a mass conversation skips the list update. Group
 * conversations call getPubGroupConversationUri in both cases.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.addNewMessageToList;

import android.content.Context;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.util.StepTables;

/**
 * Helper to handle message item.
 */
public final class MessageItemHelper {
    /**
     * context must be an ACT_UCMessagingBase with a conversation set; msgId is passed to sendText
     * as given.
     */
    public static void handleMessageById(Context context, String msgId) {
        TextMessage message;
        message = ((ACT_UCMessagingBase) context).conversation.sendText(msgId);
		
        StepTables.refresh();
        // Mass conversation messages are never added here, even when sending returns a message.
        if (message == null || ((ACT_UCMessagingBase) context).conversation instanceof MassConversation) {
            if (((ACT_UCMessagingBase) context).conversation.isGroupConversation()) {
                GroupMessageUtil.getPubGroupConversationUri((GroupConversation) ((ACT_UCMessagingBase) context).conversation);
            }
        } else {
            addNewMessageToList(message);

            if (((ACT_UCMessagingBase) context).conversation.isGroupConversation()) {
                GroupMessageUtil.getPubGroupConversationUri((GroupConversation) ((ACT_UCMessagingBase) context).conversation);
            }
        }
    }

}
