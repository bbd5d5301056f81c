package com.huawei.xs.component.messaging.activity;

/**
 * When run, it refreshes the chat's conversationInfo.
 */
final class DelayedRefreshRunnable
  implements Runnable
{
  final ACT_UCMessagingChat chat;
  
  DelayedRefreshRunnable(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void run()
  {
    chat.conversationInfo.refresh();
  }
}
