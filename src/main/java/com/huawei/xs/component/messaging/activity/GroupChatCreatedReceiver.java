package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;

/**
 * Reloads the conversation list after a group chat has been created.
 */
final class GroupChatCreatedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  GroupChatCreatedReceiver(FRA_UCMainMessaging paramFRA_UCMainMessaging)
  {
    this.fragment = paramFRA_UCMainMessaging;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    boolean bool = intent.getBooleanExtra("status", false);
    String str = intent.getStringExtra("group_id");
    // Ignored unless status is true and a group id is present. A group with no stored conversation
    // also triggers nothing.
    if ((bool) && (str != null))
    {
      GroupConversation localGroupConversation = GroupConversation.getConversationByGroupId(str);
      if (localGroupConversation != null)
      {
        LogHelper.logError(this.fragment.tag, "establishGroupChatReceiver create temp group Suc. Topic = " + localGroupConversation.getTopic() + " , GroupID = " + localGroupConversation.getGroupName());
        this.fragment.chatList.stopLoader();
      }
    }
  }
}
