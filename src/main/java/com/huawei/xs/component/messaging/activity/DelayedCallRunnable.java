/*
 * Clears the missed call logs, then tells the fragment's chat list that its conversations changed
 * so the list reflects the cleared logs.
 */
package com.huawei.xs.component.messaging.activity;

import com.huawei.rcs.call.CallLogQuery;

final class DelayedCallRunnable
  implements Runnable
{
  final DelayedDismissClickListener listener;

  DelayedCallRunnable(DelayedDismissClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    CallLogQuery.clearMissedCallLogs();
    this.listener.fragment.chatList.notifyConversationsChanged();
  }
}
