/*
 * Updates the chat recipient's name from EAB when a result broadcast names a contact whose private
 * account contains the recipient, then restarts the composing text with the new name's user part.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.base.service.ContactInfoUtil;

final class EabContactReceiver
  extends BroadcastReceiver
{
  final ACT_UCMessagingChat chat;
  
  EabContactReceiver(ACT_UCMessagingChat chat)
  {
    this.chat = chat;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String contactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
    // A missing result code defaults to 1, so only an explicit 0 looks up the contact.
    if (intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1) == 0)
    {
      Contact contact = EabApi.getContact(contactUri);
      // Any other contact leaves the chat untouched.
      if (contact.getPrivateAccount().contains(chat.recipient))
      {
        chat.recipientName = contact.getName();
        chat.composingText.startComposing(chat.conversationInfo, ContactInfoUtil.extractUserPart(chat.recipientName));
      }
    }
  }
}
