/*
 * Handles every message the same way: whatever its what value, it tells the chat list that its
 * conversations changed, or does nothing when the list is null.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.os.Message;

final class UiRefreshHandler extends Handler
{
  final FRA_UCMainMessaging fragment;

  UiRefreshHandler(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if (this.fragment.chatList != null)
      this.fragment.chatList.notifyConversationsChanged();
  }
}
