/*
 * Handles one step of the one-second recording timer, sharing the button's duration counter and
 * handler.
 */
package com.huawei.xs.component.messaging.widget;

import com.huawei.rcs.message.Conversation;

final class DurationTickRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  DurationTickRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  // Counts recording seconds once per second and stops at the 30-second limit
  @Override
  public final void run()
  {
    // Example: at duration 29 the count becomes 30 and is reported, and the next run takes the
    // stop branch.
    if (this.button.duration < 30)
    {
      XSWMessagingVoiceButton localXSWMessagingVoiceButton = this.button;
      localXSWMessagingVoiceButton.duration = (1 + localXSWMessagingVoiceButton.duration);
      this.button.onDurationTick(this.button.duration);
      // The handler runs the button's limitRunnable again after 1000 ms.
      this.button.handler.postDelayed(this.button.limitRunnable, 1000L);
    }
    else if (this.button.duration == 30)
    {
      // At exactly 30 the stop runnable is queued, voice files are cleared and 30 is reported
      // again, and nothing is rescheduled.
      this.button.handler.post(this.button.stopRunnable);
      Conversation.clearVoiceFiles();
      this.button.onDurationTick(this.button.duration);
    }
    else
    {
      // Above 30 this only removes pending limitRunnable posts.
      this.button.handler.removeCallbacks(this.button.limitRunnable);
    }
  }
}
