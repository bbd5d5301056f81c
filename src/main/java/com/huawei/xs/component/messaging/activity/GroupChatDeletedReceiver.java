/*
 * Closes out the group chat screen when a broadcast reports its group deleted. Checks run in
 * order: a group id is present, a conversation is cached, the id matches that conversation's group
 * name, and the intent carries a conversation. Any failed check logs and returns. Only when the
 * intent's conversation reports isInvalid does it call exitGroupChat.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

final class GroupChatDeletedReceiver extends BroadcastReceiver {

    GroupChatDeletedReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String groupId = intent.getStringExtra("group_id");

        LogHelper.logDebug("ACT_UCMessagingGroupChat", "****groupDeleted()****groupId = "
                + (groupId == null ? "" : groupId));

        if (null == groupId) {
            return;
        }

        if (groupChat.groupConversation == null) {
            LogHelper.logDebug("ACT_UCMessagingGroupChat", "****groupDeleted()**** mGroupConversation = null ");
            return;
        }

        // The group_id extra is compared with getGroupName of the cached conversation, so
        // broadcasts about other groups are ignored.
        if (!groupId.equals(groupChat.groupConversation.getGroupName())) {
            LogHelper.logDebug("ACT_UCMessagingGroupChat",
                    "****groupDeleted()**** !groupId.equals(mGroupConversation.getGroupID()) groupId = " + groupId);
            return;
        }

        // The invalid check and exitGroupChat both use the conversation from the intent, not the
        // cached one.
        GroupConversation mIntentGroupConversation = (GroupConversation)intent
                .getSerializableExtra("TEMP_CHAT_CONVERSATION");
        if (mIntentGroupConversation == null) {
            LogHelper.logDebug("ACT_UCMessagingGroupChat", "****groupDeleted()**** mIntentGroupConversation = null ");
            return;
        }
        
        LogHelper.logDebug("ACT_UCMessagingGroupChat", "****groupDeleted()****groupId = "
                + (groupId == null ? "" : groupId) + " , isInvalid = " + mIntentGroupConversation.isInvalid());
        // A conversation that is still valid leaves the chat open, even though the group ids
        // matched.
        if (mIntentGroupConversation.isInvalid()) {
            groupChat.exitGroupChat(mIntentGroupConversation);
        }
    }

    private final ACT_UCMessagingGroupChat groupChat;

}
