/*
 * Receiver that refreshes the menu's presence and own info on each Uportal status broadcast, then
 * calls handleUportalConnected for statuses 0 and 2.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class UportalStatusReceiver extends BroadcastReceiver {

  final FRA_UCMainLeftMenu menu;

  UportalStatusReceiver(FRA_UCMainLeftMenu menu) {
    this.menu = menu;
  };

  public final void onReceive(Context context, Intent intent) {

    int uportalStatus = intent.getIntExtra("new_status", -1);
    LogHelper.logDebug(menu.logTag, "------->upotalConnectedChanReceiver > uportalStatus + " + uportalStatus);

    menu.refreshPresence();
    menu.refreshMyInfo();

    // Every other status, including -1 for a missing extra, takes no further action after the
    // refresh.
    switch (uportalStatus) {
        case 0:
        case 2:
          FRA_UCMainLeftMenu.handleUportalConnected(menu);
          break;

        default:
          break;
    }
  };
};
