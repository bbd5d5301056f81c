/*
 * Follows IMS status broadcasts to show or hide the fragment's login progress indicator and text;
 * on status 1 it also stops the chat list's loader.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;

final class ImsStatusReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  ImsStatusReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    int newStatus = intent.getIntExtra("new_status", -1);
    int reason = intent.getIntExtra("reason", -1);
    LogHelper.logDebug(this.fragment.tag, "receiver ims brooadcastReceiver && reason = " + reason);
    LogHelper.logDebug(this.fragment.tag, "receiver ims brooadcastReceiver && status = " + newStatus);
    // Status 1 hides the indicator and stops the loader, 3 shows it, and any other value hides it;
    // a missing status reads as -1 and so hides it.
    switch (newStatus)
    {
    case 1:
      if (this.fragment.chatList != null)
        this.fragment.chatList.stopLoader();
      // loginText is changed only under the loginProgress null check, so both must be set
      // together.
      if (this.fragment.loginProgress != null)
      {
        this.fragment.loginProgress.setVisibility(View.GONE);
        this.fragment.loginText.setVisibility(View.GONE);
      }
      break;
    case 3:
      if (this.fragment.loginProgress != null)
      {
        this.fragment.loginProgress.setVisibility(View.VISIBLE);
        this.fragment.loginText.setVisibility(View.VISIBLE);
      }
      break;
    default:
      if (this.fragment.loginProgress != null)
      {
        this.fragment.loginProgress.setVisibility(View.GONE);
        this.fragment.loginText.setVisibility(View.GONE);
      }
      break;
    }
  }
}
