/*
 * Refreshes the group chat screen's title after a member-change broadcast for its own group,
 * replacing the cached conversation with one looked up again by group id.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

final class GroupChatMemberChangedReceiver extends BroadcastReceiver {

    GroupChatMemberChangedReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // status and count are read only for the log; they do not affect what is refreshed.
        boolean status = intent.getBooleanExtra("status", false);
        String groupId = intent.getStringExtra("group_id");
        int memberCount = intent.getIntExtra("count", 0);

        // equals is called on the screen's groupId, so a broadcast without group_id fails the
        // match and changes nothing.
        if (groupChat.groupId.equals(groupId)) {
            // The conversation is fetched again before updateTitle so the changed members are
            // shown.
            groupChat.groupConversation = GroupConversation.getConversationByGroupId(groupChat.groupId);
            groupChat.updateTitle();

            LogHelper.logDebug("ACT_UCMessagingGroupChat", "****memberChanged()****groupId = " + groupId
                    + " , memberCount = " + memberCount + " , status = " + status);
        }
    }

    private final ACT_UCMessagingGroupChat groupChat;

}
