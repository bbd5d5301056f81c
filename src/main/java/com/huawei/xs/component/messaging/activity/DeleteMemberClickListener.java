/*
 * Handles the confirmation to remove one member from a group chat. It closes the settings screen's
 * alert dialog, checks the network, shows the deleting dialog, and asks the GroupConversation to
 * remove the number given at construction. Removal is only requested here; nothing in this method
 * waits for its result.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

final class DeleteMemberClickListener implements View.OnClickListener
{
    DeleteMemberClickListener(ACT_UCMessagingChatSetting chatSetting, String number)
    {
        this.chatSetting = chatSetting;
        this.number = number;
    }

    @Override
    public final void onClick(View v)
    {
        // The dialog is dismissed first, so it closes even when the network check fails.
        chatSetting.alertDialog.dismissDialog();
        boolean isNetOK = ToastHelper.checkNetwork(chatSetting.activity);
        if (!isNetOK) {
            LogHelper.logError(ACT_UCMessagingChatSetting.TAG, "deleteMember network error! , number = " + number);
            return;
        }
        
        // With no conversation, or one that is not a GroupConversation, the click ends silently
        // with no toast or log.
        if (chatSetting.conversation == null || !(chatSetting.conversation instanceof GroupConversation)) {
            return;
        }
             
        GroupConversation groupConv = (GroupConversation)chatSetting.conversation;
        if (groupConv != null) {
            chatSetting.showDeletingDialog(0);
            // removeMembers takes a list, so the single number is wrapped in a fresh list.
            List<String> members = new ArrayList<String>();
            members.add(number);
            groupConv.removeMembers(members);
            LogHelper.logError(ACT_UCMessagingChatSetting.TAG, "deleteMember number = " + number);
        } else {
            LogHelper.logError(ACT_UCMessagingChatSetting.TAG, "deleteMember mConversation is null ! , number = " + number);
            ToastHelper.showPersistentToast(chatSetting.activity, ComponentResourceIds.im_send_file_send_fail, 0);
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

    /**
     * Number of the member this listener removes, fixed for the listener's life.
     */
    private final String number;

}
