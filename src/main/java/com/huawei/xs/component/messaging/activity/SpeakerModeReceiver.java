package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SpeakerModeReceiver
  extends BroadcastReceiver
{
  final ACT_UCMessagingChat chat;
  
  SpeakerModeReceiver(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Speaker mode counts as on when unset. The ear mode view is VISIBLE only when it is off,
    // otherwise INVISIBLE, which keeps its space.
    if (!chat.activity.getSharedPreferences("PLAY_MODE_PREF", 0).getBoolean("isSpeakerMode", true))
    {
      chat.earModeView.setVisibility(View.VISIBLE);
      return;
    }
    chat.earModeView.setVisibility(View.INVISIBLE);
  }
}
