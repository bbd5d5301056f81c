/*
 * On a member deleted broadcast, hides the named fixed group's conversation in the chat list,
 * whereas the dismissal receiver deletes it.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.rcs.log.LogHelper;

final class GroupMemberDeletedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  GroupMemberDeletedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
    Log.i(this.fragment.tag, "memberDeleted() --- groupId = " + groupId);
    // A null group id is logged as an error and hides nothing.
    if (groupId == null)
      LogHelper.logError(this.fragment.tag, "The groupId is null!");
    else
      this.fragment.chatList.hideFixedGroupConversation(groupId);
  }
}
