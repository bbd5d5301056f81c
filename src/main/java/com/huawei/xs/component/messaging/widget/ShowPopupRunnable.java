/*
 * Shows the voice button's popup centered over its root view, clearing the time text first so old
 * text is not shown.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.Gravity;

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
    this.button.timeText.setText("");
    // popup must not be null here, because this path has no null check.
    this.button.popup.showAtLocation(this.button.rootView, Gravity.CENTER, 0, 0);
  }
}
