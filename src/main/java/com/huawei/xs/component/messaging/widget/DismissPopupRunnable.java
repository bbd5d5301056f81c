/*
 * Runnable that hides the voice button's popup after recording has stopped.
 */
package com.huawei.xs.component.messaging.widget;

final class DismissPopupRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  DismissPopupRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
    // A null or hidden popup is left alone, and the popup stays up while recording continues.
    if ((this.button.popup != null) && (this.button.popup.isShowing()) && (!this.button.recording))
      this.button.popup.dismiss();
  }
}
