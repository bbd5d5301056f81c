/*
 * Row click handler that replays the tap as a click on the holder's head image, so both share that
 * image's listener.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class HeadClickListener
  implements View.OnClickListener
{
  final FriendNoticeViewHolder holder;

  HeadClickListener(FriendNoticeViewHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    this.holder.headView.performClick();
  }
}
