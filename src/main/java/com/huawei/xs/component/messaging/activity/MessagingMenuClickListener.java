package com.huawei.xs.component.messaging.activity;

import android.view.View;

/**
 * A click toggles voice input on the owning screen, the same as MessagingMoreClickListener.
 */
final class MessagingMenuClickListener
  implements View.OnClickListener
{
  final ACT_UCMessagingBase messaging;
  
  MessagingMenuClickListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onClick(View view)
  {
    ACT_UCMessagingBase.toggleVoiceInput(messaging);
  }
}
