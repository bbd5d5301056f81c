/*
 * Handles a remove-member result broadcast: it dismisses the wait dialog, shows a failure toast
 * when status is false, and reloads the conversation data when the group matches the cached one.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

final class MemberRemovedReceiver extends BroadcastReceiver {

    MemberRemovedReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing status extra reads as false, which shows the failure toast.
        boolean status = intent.getBooleanExtra("status", false);
        String groupId = intent.getStringExtra("group_id");
        
        LogHelper.logError(ACT_UCMessagingChatSetting.TAG, "removeMemberResult status = "
                + status + " , groupId = " + groupId);
        
        chatSetting.dismissWaitDialog(0);
        if (!status) {
            ToastHelper.showPersistentToast(chatSetting.activity,
                    ComponentResourceIds.str_group_action_delete_member_failed_002_028, 0);
        }
        
        // The reload runs after a failure too, so the screen's data is rebuilt whether or not the
        // removal succeeded.
        if (chatSetting.groupConversation != null && groupId.equals(chatSetting.groupConversation.getGroupName())) {
            chatSetting.groupConversation = GroupConversation.getConversationByGroupId(groupId);
            chatSetting.initDataFromConversation();
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
