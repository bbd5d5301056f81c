/*
 * Refreshes the chat recipient's shown name when a contact broadcast arrives, unless it reports a
 * server error for a contact info change. It replaces chat.recipientName with a string resource
 * for secretary numbers, then restarts the composing text with the chat's conversationInfo and the
 * user part of that name.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.widget.base.util.PhoneUtil;

final class ContactRefreshReceiver
  extends BroadcastReceiver
{
  final ACT_UCMessagingChat chat;
  
  ContactRefreshReceiver(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // The result code defaults to 0 when absent, so only an explicit 1 on this action stops the
    // refresh; any other action always goes on.
    if ((1 == intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0)) && (intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED")))
    {
      LogHelper.logError(ACT_UCMessagingChat.TAG, "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
      return;
    }
    Log.i(ACT_UCMessagingChat.TAG, "refreashUIReceiver --- action: " + intent.getAction());
    // The secretary check uses the recipient number, but it overwrites the name.
    if (PhoneUtil.isSecretaryNumber(chat.recipient)) {
      chat.recipientName = chat.getString(ComponentResourceIds.str_messaging_secretary);
    }
    // Runs for every broadcast that passes the error check, so the name is re-derived even when
    // nothing about it changed.
    chat.composingText.startComposing(chat.conversationInfo, ContactInfoUtil.extractUserPart(chat.recipientName));
  }
}
