/*
 * On a member-change broadcast, dismisses the settings screen's wait dialog and, when the group
 * matches the cached conversation, looks that conversation up again and rebuilds the screen's data
 * from it.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

final class MemberChangedReceiver extends BroadcastReceiver {

    MemberChangedReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        boolean status = intent.getBooleanExtra("status", false);
        String groupId = intent.getStringExtra("group_id");
        int memberCount = intent.getIntExtra("count", 0);
        
        // The dialog is dismissed before the group check, so a broadcast about any group closes
        // it.
        chatSetting.dismissWaitDialog(0);

        LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****memberChanged()****groupId = " + groupId
                + " , memberCount = " + memberCount + " , status = " + status);

        if (chatSetting.groupConversation != null && groupId.equals(chatSetting.groupConversation.getGroupName())) {
            // The conversation is fetched again so initDataFromConversation reads the changed
            // members rather than the old object.
            chatSetting.groupConversation = GroupConversation.getConversationByGroupId(groupId);
            chatSetting.initDataFromConversation();
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
