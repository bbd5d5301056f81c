/*
 * Runnable that turns the voice button's cancel state on through setCancelState(true);
 * HideTimerRunnable turns it off.
 */
package com.huawei.xs.component.messaging.widget;

final class ShowTimerRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  ShowTimerRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
	  this.button.setCancelState(true);
  }
}
