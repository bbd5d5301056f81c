/*
 * A click toggles the owning messaging screen's chat menu through toggleChatMenu; the clicked view
 * itself is not used.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MessagingSendClickListener
  implements View.OnClickListener
{
  final ACT_UCMessagingBase messaging;
  
  MessagingSendClickListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onClick(View view)
  {
    messaging.toggleChatMenu();
  }
}
