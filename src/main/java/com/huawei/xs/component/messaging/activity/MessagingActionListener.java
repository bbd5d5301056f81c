/*
 * Title bar handler for the messaging fragment: back runs ServiceManager's execute, the right
 * button opens the fragment's drop-down menu, and the left button does nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MessagingActionListener
  implements TitleBarListener
{
  final FRA_UCMainMessaging fragment;

  MessagingActionListener(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onBackClick()
  {
    // The back action does not use the fragment at all.
    ServiceManager.getInstance().execute();
  }

  @Override
  public final void onLeftClick(View view)
  {
  }

  @Override
  public final void onRightClick(View view)
  {
    this.fragment.showDropDownMenu();
  }
}
