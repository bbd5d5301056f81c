/*
 * Title bar callbacks for the chat settings screen: back finishes the screen, while left and right
 * clicks do nothing.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SettingActionListener
  implements TitleBarListener
{
  final ACT_UCMessagingChatSetting setting;
  
  SettingActionListener(ACT_UCMessagingChatSetting setting)
  {
    this.setting = setting;
  }
  
  @Override
  public final void onBackClick()
  {
    setting.finish();
  }
  
  @Override
  public final void onRightClick(View view) {}
  
  @Override
  public final void onLeftClick(View view) {}
}
