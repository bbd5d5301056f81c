/*
 * A click toggles voice input on the owning messaging screen through the static
 * ACT_UCMessagingBase.toggleVoiceInput, the same call MessagingMenuClickListener makes.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class MessagingMoreClickListener
  implements View.OnClickListener
{
  final ACT_UCMessagingBase messaging;
  
  MessagingMoreClickListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onClick(View view)
  {
    ACT_UCMessagingBase.toggleVoiceInput(messaging);
  }
}
