/*
 * Closes the group chat screen, after a short toast, when a broadcast names the public group the
 * screen shows.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class GroupChatMemberRemovedReceiver extends BroadcastReceiver {

    GroupChatMemberRemovedReceiver(ACT_UCMessagingGroupChat groupChat)
    {
        this.groupChat = groupChat;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");

        LogHelper.logDebug("ACT_UCMessagingGroupChat", "****memberDeleted() or GroupDismiss()****groupId = "
                + groupId);

        // With no public group on the screen the broadcast is ignored; otherwise
        // PARAM_PUBGROUP_GROUP_ID must equal that group's getGroupId.
        if (groupChat.publicGroup == null || !groupId.equals(groupChat.publicGroup.getGroupId())) {
            return;
        }

        // The toast is shown before the chat finishes.
        Toast.makeText(context, ComponentResourceIds.str_notification_decline_me_to_have_left_group_002_027, Toast.LENGTH_SHORT).show();
        groupChat.finish();
    }

    private final ACT_UCMessagingGroupChat groupChat;

}
