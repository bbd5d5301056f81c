/*
 * Hides the owning messaging screen's chat menu when the watched view gains focus; losing focus
 * does nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MessagingFocusChangeListener
  implements View.OnFocusChangeListener
{
  final ACT_UCMessagingBase messaging;
  
  MessagingFocusChangeListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus) {
      messaging.hideChatMenu();
    }
  }
}
