package com.huawei.xs.component.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.util.PrefsHelper;

/**
 * Stores UportalApi.getAccountId() under refresh_token on every status broadcast. Status 1 clears userLogin and
 * zeroes grabStartTime, disabling the screen-on grab timeout; a missing extra reads as -1.
 */
final class ImsStatusReceiver extends BroadcastReceiver
{
  final UcLoginManager manager;

  ImsStatusReceiver(UcLoginManager manager)
  {
    super();
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    PrefsHelper.putString("refresh_token", UportalApi.getAccountId());
    int newStatus = intent.getIntExtra("new_status", -1);
    LogHelper.logDebug("APP_UCLogin", "***9527*** 收到IMS广播,NEW_STATUS =" + newStatus);
    if (1 == newStatus)
    {
      PrefsHelper.putBoolean("userLogin", false);
      this.manager.grabStartTime = 0L;
    }
  }
}
