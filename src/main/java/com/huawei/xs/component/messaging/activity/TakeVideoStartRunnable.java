/*
 * Posted by TakeVideoClickListener; calls sendResultToChat on that listener's activity.
 */
package com.huawei.xs.component.messaging.activity;

final class TakeVideoStartRunnable
  implements Runnable
{
  final TakeVideoClickListener listener;

  TakeVideoStartRunnable(TakeVideoClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.sendResultToChat();
  }
}
