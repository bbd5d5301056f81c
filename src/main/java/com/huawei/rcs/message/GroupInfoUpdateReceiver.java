/*
 * Renames a stored group conversation when a group-info update broadcast carries a chat URI that
 * already has one. Updates for unknown URIs are ignored.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GroupInfoUpdateReceiver extends BroadcastReceiver {
    GroupInfoUpdateReceiver() {
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String chatUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String subject = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        if (GroupConversation.getConversationByUri(chatUri) != null) {
            // The thread id to rename is resolved from the chat URI through GroupMessageTable.
            MessageDao.getInstance().updateGroupName(GroupMessageTable.getThreadIdByGlobalMsgIdAlt(chatUri), subject);
        }
    }
}
