/*
 * Leaves the group from the settings screen when a broadcast reports the group deleted. Checks run
 * in order: a group id is present, a conversation is cached, the id matches that conversation's
 * group name, and the intent carries a conversation. Any failed check logs and returns. Only when
 * the intent's conversation reports isInvalid does it call quitGroupChat with false.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

final class SettingGroupDeletedReceiver extends BroadcastReceiver {

    SettingGroupDeletedReceiver(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String groupId = intent.getStringExtra("group_id");

        LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****groupDeleted()****groupId = "
                + (groupId == null ? "" : groupId));

        if (null == groupId) {
            LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****groupDeleted()**** groupId = null ");
            return;
        }

        if (chatSetting.groupConversation == null) {
            LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****groupDeleted()**** mGroupConversation = null ");
            return;
        }

        // The group_id extra is compared with getGroupName of the cached conversation, so
        // broadcasts about other groups are ignored.
        if (!groupId.equals(chatSetting.groupConversation.getGroupName())) {
            LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG,
                    "****groupDeleted()**** !groupId.equals(mGroupConversation.getGroupID()) groupId = " + groupId);
            return;
        }

        // The conversation read from the intent, not the cached one, is what isInvalid and
        // quitGroupChat use.
        GroupConversation mIntentGroupConversation = (GroupConversation)intent
                .getSerializableExtra("TEMP_CHAT_CONVERSATION");
        if (mIntentGroupConversation == null) {
            LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****groupDeleted()**** mIntentGroupConversation = null ");
            return;
        }
        
        LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG, "****groupDeleted()****groupId = "
                + (groupId == null ? "" : groupId) + " , isInvalid = " + mIntentGroupConversation.isInvalid());
        // A conversation that is still valid leaves the settings screen open, even though the
        // group ids matched.
        if (mIntentGroupConversation.isInvalid()) {
            chatSetting.quitGroupChat(false, mIntentGroupConversation);
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;
}
