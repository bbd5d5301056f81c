/*
 * Reacts to keyboard state codes from the MessageEntry callback: -3 sets menuPending and scrolls
 * messageList to its last item, -2 clears menuPending, and other codes are ignored.
 */
package com.huawei.xs.component.messaging.activity;

final class MessagingScrollListener
  implements com.huawei.xs.widget.base.service.MessageEntry
{
  final ACT_UCMessagingBase messaging;
  
  MessagingScrollListener(ACT_UCMessagingBase messaging)
  {
    this.messaging = messaging;
  }
  
  @Override
  public final void onKeyboardStateChanged(int state)
  {
    switch (state)
    {
    default: 
      return;
    case -3: 
      messaging.menuPending = true;
      // Without a list, menuPending is still set and only the scroll is skipped.
      if (messaging.messageList != null) {
        messaging.messageList.setSelection(messaging.messageList.getCount() - 1);
      }
      return;
    case -2: 
      messaging.menuPending = false;
      return;
    }
  }
}
