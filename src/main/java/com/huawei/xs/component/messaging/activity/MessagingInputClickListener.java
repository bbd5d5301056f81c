/*
 * Any click on the view this listener is attached to hides the owning messaging screen's chat
 * menu.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MessagingInputClickListener
  implements View.OnClickListener
{
  final ACT_UCMessagingBase messaging;
  
  MessagingInputClickListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onClick(View view)
  {
    messaging.hideChatMenu();
  }
}
