/*
 * Click handler for a friend notice's head image: it sends the holder's current message to the
 * adapter in an EVENT_CONTACT_DETAIL intent. Row clicks reach it through HeadClickListener.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;
import android.view.View;

final class ContactDetailClickListener
  implements View.OnClickListener
{
  final FriendNoticeViewHolder holder;

  ContactDetailClickListener(FriendNoticeViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent("EVENT_CONTACT_DETAIL");
    intent.putExtra("Message", this.holder.message);
    this.holder.adapter.onAction(this.holder.context, intent);
  }
}
