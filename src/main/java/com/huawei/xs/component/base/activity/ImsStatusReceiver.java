/*
 * Receiver that, on each status broadcast, first refreshes the menu's presence and own info and
 * then dispatches on the new_status extra to a FRA_UCMainLeftMenu handler.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver {

  final FRA_UCMainLeftMenu menu;

  ImsStatusReceiver(FRA_UCMainLeftMenu menu) {
    this.menu = menu;
  };

  public final void onReceive(Context context, Intent intent) {

    LogHelper.logDebug(menu.logTag, "------->receiver ims brooadcastReceiver");

    menu.refreshPresence();
    menu.refreshMyInfo();

    // A missing extra reads as -1 and falls to the default branch, as does any status other than 1
    // or 3.
    switch (intent.getIntExtra("new_status", -1)) {

    case 1:
      FRA_UCMainLeftMenu.handleImsRegistered(menu);
      break;
    case 3:
      menu.setOfflineStatus();
      break;
    default:
      FRA_UCMainLeftMenu.handleImsOther(menu);
      break;
    }
  };
}
