/*
 * Deletes a dismissed fixed group's conversation from the chat list, keyed by the group id in the
 * broadcast. The id is logged before the check, even when it is null.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.rcs.log.LogHelper;

final class GroupDismissedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  GroupDismissedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
    Log.i(this.fragment.tag, "dimissGroup() --- groupId = " + groupId);
    // A missing group id is only logged as an error; nothing is deleted.
    if (groupId == null)
      LogHelper.logError(this.fragment.tag, "The groupId is null!");
    else
      this.fragment.chatList.deleteFixedGroupConversation(groupId);
  }
}
