package com.huawei.xs.component.messaging.activity;

import android.os.Message;

import com.huawei.rcs.log.LogHelper;

/**
 * Sends what=1 to timerHandler about once a second. capturing is checked only between ticks, so one
 * extra tick can follow a stop.
 */
final class RecordingTimerRunnable
  implements Runnable
{
  final ACT_UCTakeVideo activity;

  RecordingTimerRunnable(ACT_UCTakeVideo activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is unused.
   */
  RecordingTimerRunnable(ACT_UCTakeVideo activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void run()
  {
    // Sends a tick to the activity once a second while capturing.
    while (this.activity.capturing)
    {
      try
      {
        Thread.sleep(1000L);
        Message msg = new Message();
        msg.what = 1;
        this.activity.timerHandler.sendMessage(msg);
      }
      catch (Exception e)
      {
        // An interrupt is logged and the loop keeps going while capturing stays true.
        LogHelper.logDebug(ACT_UCTakeVideo.TAG, e.getMessage());
      }
    }
  }
}
