/*
 * Runnable whose run only calls updateVoiceLevel on the voice button.
 */
package com.huawei.xs.component.messaging.widget;

final class ReleaseRecordRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  ReleaseRecordRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
	  button.updateVoiceLevel();
  }
}
