/*
 * An ActivityHandler that finishes the chat it was built with whenever handle is called, ignoring
 * the activity and intent passed in.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityHandler;

final class FinishActivityListener
  implements ActivityHandler
{
  final ACT_UCMessagingChat chat;
  
  FinishActivityListener(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void handle(Activity activity, Intent intent)
  {
    chat.finish();
  }
}
