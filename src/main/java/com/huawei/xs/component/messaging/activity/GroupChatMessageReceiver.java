/*
 * Marks an incoming message read when it belongs to the open group chat, then flushes the group
 * conversation. A chain of early returns filters the message first: a missing message or contact,
 * a different conversation, certain message types, or a locked keyguard each leave it unread.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.widget.base.util.WakeLockUtil;

final class GroupChatMessageReceiver extends BroadcastReceiver {

    GroupChatMessageReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "ACT_Chat messageReceiver onReceive()");

        BaseMessage message = (BaseMessage)intent.getSerializableExtra("message");

        if (null == message) {
            LogHelper.logDebug("ACT_UCMessagingGroupChat", "ACT_Chat messageReceiver message is null");
            return;
        }
        
        if (message.getContact() == null) {
            LogHelper.logDebug("ACT_UCMessagingGroupChat", "ACT_Chat messageReceiver peerInfo is null");
            return;
        }

        // getSortOrder is the value compared with conversationId to decide whether the message
        // belongs to this chat.
        long sortOrder = message.getSortOrder();
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "messageReceiver onReceive() msgId:" + message.getKeyId()
                + ",number:" + sortOrder + ",ConversationId:" + groupChat.conversationId);
        // 如果当前会话不是需要的会话，则不标记已读
        if (groupChat.conversationId != sortOrder) {
            return;
        }
        
        // Messages of type 6, 7 or 4 are never marked read here.
        if (message.getMessageType() == 6 || message.getMessageType() == 7
                || message.getMessageType() == 4) {
            return;
        }
        
        // While the keyguard is locked the message stays unread.
        if (WakeLockUtil.isKeyguardLocked(context)) {
            return;
        }

        message.markRead();
        // flush runs on groupConversation right after markRead, so that field must be set whenever
        // a matching message arrives.
        groupChat.groupConversation.flush();
    }

    private final ACT_UCMessagingGroupChat groupChat;

}
