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

  ContactInfoChangedReceiver(FRA_UCMainMessaging paramFRA_UCMainMessaging)
  {
    this.fragment = paramFRA_UCMainMessaging;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // A missing result code defaults to 1, so only an explicit 0 removes the conversation.
    int i = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1);
    String str1 = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
    // A cached display name is evicted and used as the conversation key. Without one, the URI
    // itself is the key.
    String str2 = ContactCache.getInstance().getDisplayName(str1);
    if (str2 != null)
      ContactCache.getInstance().removeDisplayName(str1);
    else
      str2 = str1;
    if (i == 0)
    {
      Conversation localConversation = ConversationInfo.getConversation(str2);
      // Removed from the store only if it has a thread.
      if (localConversation.getThread() != null)
        localConversation.removeFromStore();
    }
  }
}
