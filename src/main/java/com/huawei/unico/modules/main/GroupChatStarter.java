/*
 * First step of opening a group chat: reads the chosen accounts and topic from the intent,
 * resolves the group conversation, and posts a GroupChatOpener to the activity's handler for the
 * UI work.
 */
package com.huawei.unico.modules.main;

import android.content.Intent;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.messaging.util.MessageUtil;

import java.util.ArrayList;

final class GroupChatStarter implements Runnable
{
    final ACT_UCMain activity;
    private Intent intent;
  
    public GroupChatStarter(ACT_UCMain act, Intent startIntent)
    {
        activity = act;
        intent = startIntent;
    }
  
    public final void run()
    {
        ArrayList selectedAccounts = this.intent.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
        String groupTopic = this.intent.getStringExtra(".component.contact.activity.EXTRA_PARAM_GROUP_TOPIC");
        // Only element 0 of the prepared array is used, as the group id; the accounts extra must
        // be present for the array conversion.
        GroupConversation conversation = GroupConversation.getConversationByGroupId(MessageUtil.prepareGroupRecipients(this.activity, (String[])selectedAccounts.toArray(new String[selectedAccounts.size()]), groupTopic)[0]);
        activity.handler.post(new GroupChatOpener(this, conversation));
    }
}
