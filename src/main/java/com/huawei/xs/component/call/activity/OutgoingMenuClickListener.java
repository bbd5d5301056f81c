/*
 * Toggles the selected state of the camera switch button and sends call command 11, but only when
 * the camera state is at least 2.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallApi;

final class OutgoingMenuClickListener
  implements View.OnClickListener
{
  final FRA_CallOutgoingCallMenu callMenu;
  
  OutgoingMenuClickListener(FRA_CallOutgoingCallMenu menu)
  {
    this.callMenu = menu;
  }
  
  public final void onClick(View view)
  {
    // For example, a camera state of 1 returns here, so neither the button state nor the command
    // changes.
    if (CallApi.getCameraState() < 2) {
      return;
    }
    if (this.callMenu.cameraSwitchButton.isSelected()) {
      this.callMenu.cameraSwitchButton.setSelected(false);
    } else {
      this.callMenu.cameraSwitchButton.setSelected(true);
    }
    this.callMenu.sendCallCommand(11);
  }
}
