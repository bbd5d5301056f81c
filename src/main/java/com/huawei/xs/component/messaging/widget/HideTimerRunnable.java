/*
 * Runnable that turns the voice button's cancel state off through setCancelState(false);
 * ShowTimerRunnable turns it back on.
 */
package com.huawei.xs.component.messaging.widget;

final class HideTimerRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  HideTimerRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
	  this.button.setCancelState(false);
  }
}
