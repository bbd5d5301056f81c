/*
 * Stops the chat list's loader on every broadcast it receives; the intent's action and extras are
 * not read.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  RefreshReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    this.fragment.chatList.stopLoader();
  }
}
