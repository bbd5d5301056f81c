/*
 * Handles a message broadcast for an open chat: it passes type 1 messages to conversationInfo,
 * marks a message read when it comes from the chat's recipient, and keeps the message list at the
 * bottom when it already was there. Broadcasts without a message or without a contact stop early,
 * the latter after the type 1 step.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.widget.base.util.WakeLockUtil;

final class MessageReceiver
  extends BroadcastReceiver
{
  final ACT_UCMessagingChat chat;
  
  MessageReceiver(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    LogHelper.logDebug(ACT_UCMessagingChat.TAG, "ACT_Chat messageReceiver onReceive()");
    // The message must arrive as a serialized BaseMessage under the "message" extra; when it is
    // absent, nothing else runs.
    BaseMessage message = (BaseMessage)intent.getSerializableExtra("message");
    if (message == null)
    {
      LogHelper.logDebug(ACT_UCMessagingChat.TAG, "ACT_Chat messageReceiver message is null");
      return;
    }
    // Type 1 messages go to conversationInfo before the contact check, so they are handled even
    // without a contact.
    if (message.getMessageType() == 1) {
      chat.conversationInfo.handleNewMessage();
    }
    if (message.getContact() == null)
    {
      LogHelper.logDebug(ACT_UCMessagingChat.TAG, "ACT_Chat messageReceiver peerInfo is null");
      return;
    }
    String number = message.getContact().getNumber();
    LogHelper.logDebug(ACT_UCMessagingChat.TAG, "messageReceiver onReceive() msgId:" + message.getKeyId() + ",number:" + number + ",mRecipient:" + chat.recipient);
    // Read marking needs all of these: the same number as chat.recipient by
    // NumberUtils.isSameNumber, a type other than 4, 6 or 7, and an unlocked keyguard; a type 1
    // message from the recipient on a locked screen stays unread.
    if ((NumberUtils.isSameNumber(chat.recipient, number)) && (message.getMessageType() != 6) && (message.getMessageType() != 7) && (message.getMessageType() != 4) && (!WakeLockUtil.isKeyguardLocked(context))) {
      message.markRead();
    }
    // Keep the list at the bottom only when the last item was already visible
    if (((ACT_UCMessagingBase)chat.activity).items.size() - 1 <= ((ACT_UCMessagingBase)chat.activity).messageList.getLastVisiblePosition()) {
      ((ACT_UCMessagingBase)chat.activity).messageList.setSelection(((ACT_UCMessagingBase)chat.activity).messageList.getCount() - 1);
    }
  }
}
