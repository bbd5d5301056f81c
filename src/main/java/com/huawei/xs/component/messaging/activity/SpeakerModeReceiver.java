package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SpeakerModeReceiver
  extends BroadcastReceiver
{
  final ACT_UCMessagingChat chat;
  
  SpeakerModeReceiver(ACT_UCMessagingChat paramACT_UCMessagingChat)
  {
    chat = paramACT_UCMessagingChat;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Speaker mode counts as on when unset. The ear mode view is VISIBLE (0) only when it is off,
    // otherwise INVISIBLE (4), which keeps its space.
    if (!chat.activity.getSharedPreferences("PLAY_MODE_PREF", 0).getBoolean("isSpeakerMode", true))
    {
      chat.earModeView.setVisibility(0);
      return;
    }
    chat.earModeView.setVisibility(4);
  }
}
