package com.huawei.xs.component.messaging.activity;

import android.os.Message;

import com.huawei.rcs.log.LogHelper;

/**
 * Blocks its thread for 1500 ms, then sends one what=2 message to timerHandler, so it must not run on
 * the main thread.
 */
final class DelayedMessageRunnable
  implements Runnable
{
  final ACT_UCTakeVideo activity;

  DelayedMessageRunnable(ACT_UCTakeVideo activity)
  {
    this.activity = activity;
  }

  DelayedMessageRunnable(ACT_UCTakeVideo activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void run()
  {
    try
    {
      Thread.sleep(1500L);
      Message msg = new Message();
      msg.what = 2;
      this.activity.timerHandler.sendMessage(msg);
      return;
    }
    catch (Exception e)
    {
      // An interrupted sleep skips the message entirely.
      LogHelper.logDebug(ACT_UCTakeVideo.TAG, e.getMessage());
    }
  }
}
