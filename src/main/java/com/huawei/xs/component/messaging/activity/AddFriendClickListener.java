/*
 * Click handler for a friend notice's add button: it wraps the holder's current message in an
 * EVENT_ADD_FRIEND intent and passes it to the holder's adapter.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Intent;
import android.view.View;

final class AddFriendClickListener
  implements View.OnClickListener
{
  final FriendNoticeViewHolder holder;

  AddFriendClickListener(FriendNoticeViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent("EVENT_ADD_FRIEND");
    intent.putExtra("Message", this.holder.message);
    this.holder.adapter.onAction(this.holder.context, intent);
  }
}
