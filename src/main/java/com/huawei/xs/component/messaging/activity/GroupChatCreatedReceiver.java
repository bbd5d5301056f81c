/*
 * Reacts to a group chat creation broadcast: when the status is true and the group id resolves to
 * a conversation, it logs the topic and group name and stops the chat list's loader.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

final class GroupChatCreatedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  GroupChatCreatedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    boolean success = intent.getBooleanExtra("status", false);
    String groupId = intent.getStringExtra("group_id");
    // A missing status reads as false, so a broadcast without it is ignored, as is one with no
    // group id.
    if ((success) && (groupId != null))
    {
      GroupConversation conversation = GroupConversation.getConversationByGroupId(groupId);
      if (conversation != null)
      {
        LogHelper.logError(this.fragment.tag, "establishGroupChatReceiver create temp group Suc. Topic = " + conversation.getTopic() + " , GroupID = " + conversation.getGroupName());
        this.fragment.chatList.stopLoader();
      }
    }
  }
}
