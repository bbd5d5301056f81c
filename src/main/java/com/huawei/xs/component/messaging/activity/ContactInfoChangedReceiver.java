/*
 * Handles a contact info change broadcast by working out a conversation key for the contact URI
 * and, on result code 0, deleting that conversation from the store if it has a thread.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.base.service.ContactCache;

final class ContactInfoChangedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  ContactInfoChangedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // A missing result code reads as 1, which skips the removal.
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1);
    String contactUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
    // A cached display name, when present, becomes the key and is removed from the cache, so a
    // second broadcast for the same URI falls back to the URI itself.
    String conversationKey = ContactCache.getInstance().getDisplayName(contactUri);
    if (conversationKey != null)
      ContactCache.getInstance().removeDisplayName(contactUri);
    else
      conversationKey = contactUri;
    if (resultCode == 0)
    {
      Conversation conversation = ConversationInfo.getConversation(conversationKey);
      if (conversation.getThread() != null)
        conversation.removeFromStore();
    }
  }
}
