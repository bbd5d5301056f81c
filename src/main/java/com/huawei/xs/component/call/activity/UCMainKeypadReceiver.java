/*
 * Broadcast receiver that toggles the dial keyboard of the main call screen when the tab_tag extra
 * is KEYPAD_TAB_ID.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UCMainKeypadReceiver extends BroadcastReceiver
{
  final FRA_UCMainCall mainCall;
  
  UCMainKeypadReceiver(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    String tabTag = intent.getStringExtra("tab_tag");
    // equals is called on the constant, so an intent without tab_tag is ignored.
    if ("KEYPAD_TAB_ID".equals(tabTag)) {
      if (this.mainCall.isDialKeyboardVisible()) {
        this.mainCall.hideDialKeyboard();
      } else {
        this.mainCall.showDialKeyboard();
      }
    }
  }
}
