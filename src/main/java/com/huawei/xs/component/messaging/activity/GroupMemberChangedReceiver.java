/*
 * On a group membership change broadcast, logs the group id, member count and status, then stops
 * the chat list's loader.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class GroupMemberChangedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  GroupMemberChangedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    boolean success = intent.getBooleanExtra("status", false);
    String groupId = intent.getStringExtra("group_id");
    int memberCount = intent.getIntExtra("count", 0);
    LogHelper.logDebug(this.fragment.tag, "****memberChanged()****groupId = " + groupId + " , memberCount = " + memberCount + " , status = " + success);
    // The loader stops whatever the status is, including false or a missing status extra read as
    // false.
    this.fragment.chatList.stopLoader();
  }
}
