/*
 * Shows or hides the fragment's login progress indicator and text from uportal status broadcasts;
 * it never touches the chat list.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;

final class UportalStatusReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  UportalStatusReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    int newStatus = intent.getIntExtra("new_status", -1);
    long statCode = intent.getLongExtra("stat_code", -1L);
    LogHelper.logDebug(this.fragment.tag, "receiver uportal brooadcastReceiver && reason = " + statCode);
    LogHelper.logDebug(this.fragment.tag, "receiver uportal brooadcastReceiver && status = " + newStatus);
    int oldStatus = intent.getIntExtra("old_status", -1);
    switch (newStatus)
    {
    // Statuses 2 and 4 hide the indicator and text.
    case 2:
    case 4:
      if (this.fragment.loginProgress != null)
      {
        this.fragment.loginProgress.setVisibility(View.GONE);
        this.fragment.loginText.setVisibility(View.GONE);
      }
      break;
    case 3:
      // Status 3 shows the indicator only on a change from 2 or 4; with any other old status, or
      // no old status extra (read as -1), the views are left as they are.
      if ((this.fragment.loginProgress != null) && ((2 == oldStatus) || (4 == oldStatus)))
      {
        this.fragment.loginProgress.setVisibility(View.VISIBLE);
        this.fragment.loginText.setVisibility(View.VISIBLE);
      }
      break;
    // Any other status, including a missing one read as -1, leaves the views unchanged.
    default:
      break;
    }
  }
}
