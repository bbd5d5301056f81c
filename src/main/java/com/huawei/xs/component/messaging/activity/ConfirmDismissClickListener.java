/*
 * Menu item handler that closes the fragment's drop-down menu and then starts a group chat, so the
 * menu is gone before the chat opens.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class ConfirmDismissClickListener
  implements View.OnClickListener
{
  final FRA_UCMainMessaging fragment;

  ConfirmDismissClickListener(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.dropDownMenu.dismiss();
    this.fragment.startGroupChat();
  }
}
