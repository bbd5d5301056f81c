package com.huawei.xs.component.messaging.widget;

/**
 * Shows the recording popup centred on the root view.
 */
final class ShowPopupRunnable
  implements Runnable
{
  final XSWMessagingVoiceButton button;
  
  ShowPopupRunnable(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
    // Clears the old duration first; popup must not be null here.
    this.button.timeText.setText("");
    // 17 is Gravity.CENTER.
    this.button.popup.showAtLocation(this.button.rootView,  17, 0, 0);
  }
}
