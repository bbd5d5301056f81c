/*
 * Checks the accounts picked for a group chat invitation before handing them back through
 * MessageUtil.returnSelectedAccounts. It may first look up the group conversation from ownerName
 * and keep it on the settings screen, then applies two limits: non-chairmen may pick at most 5,
 * and the group may hold at most 40 members after adding. A failed limit shows a toast and returns
 * nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ActivityHandler;

import java.util.ArrayList;

final class InviteMembersResultHandler implements ActivityHandler
{
    InviteMembersResultHandler(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void handle(Activity activity, Intent data)
    {
        ArrayList<String> selectedAccounts = data
                .getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
        // A null or empty selection returns with no toast and no result.
        if (selectedAccounts == null || selectedAccounts.isEmpty())
        {
            return;
        }

        // The lookup by ownerName runs only when no conversation is cached and ownerName is
        // non-empty; a conversation it finds stays on the settings screen for later calls.
        if (chatSetting.groupConversation == null && !TextUtils.isEmpty(chatSetting.ownerName))
        {
            chatSetting.groupConversation = GroupConversation.getConversationByUri(chatSetting.ownerName);
        }

        // Without a conversation the limits cannot be checked, so the selection is returned
        // unchecked.
        if (null == chatSetting.groupConversation)
        {
            MessageUtil.returnSelectedAccounts(activity, selectedAccounts);
            LogHelper.logDebug(ACT_UCMessagingChatSetting.TAG,
                    "ACT_UCMessagingChatSetting clickResult mGroupConversation is null.");
            return;
        }
        else if (!chatSetting.isChairman() && selectedAccounts.size() > 5)
        {
            // Reached when isChairman is false and more than 5 accounts are picked. For example,
            // 6 picked gives this toast and nothing is returned.
            ToastHelper.showToast(chatSetting.activity, ComponentResourceIds.str_messaging_group_chat_invite_member_max_008_010);
            return;
        }
        else if (chatSetting.groupConversation.getMemberCount() + selectedAccounts.size() > 40)
        {
            // The limit is getMemberCount plus the picks, which must not exceed 40. 36 + 5 = 41
            // is rejected, while 35 + 5 = 40 passes.
            ToastHelper.showToast(chatSetting.activity, ComponentResourceIds.str_messaging_group_chat_invite_member_max_008_009);
            return;
        }
        else
        {
            // Chairmen skip the 5-pick limit but are still held to the 40-member total.
            MessageUtil.returnSelectedAccounts(activity, selectedAccounts);
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
