/*
 * Throttles conversation list refreshes to at most one every 500 ms by posting message 0 to the
 * fragment's uiHandler; lastClickTime holds the time of the last refresh or of the one already
 * queued.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.rcs.log.LogHelper;

final class RefreshUiReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  RefreshUiReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    Log.i(this.fragment.tag, "refreashUIReceiver --- action: " + intent.getAction());
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
    // Result code 5, or code 1 on a contact info change action, is logged as a server error and
    // triggers no refresh; a missing code reads as 0.
    if (((1 == resultCode) && (intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED"))) || (5 == resultCode))
    {
      LogHelper.logError(this.fragment.tag, "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
    }
    // Refreshes run at most once per 500 ms; later requests are delayed.
    else if (System.currentTimeMillis() - this.fragment.lastClickTime > 500L)
    {
      this.fragment.lastClickTime = System.currentTimeMillis();
      // Pending 0 messages are removed first, so at most one refresh is ever queued.
      this.fragment.uiHandler.removeMessages(0);
      this.fragment.uiHandler.sendEmptyMessage(0);
    }
    else if (System.currentTimeMillis() - this.fragment.lastClickTime > 0L)
    {
      // Example: a refresh 200 ms ago gives delay = 300, and lastClickTime moves 300 ms ahead to the
      // queued refresh time.
      long delay = 500L - (System.currentTimeMillis() - this.fragment.lastClickTime);
      this.fragment.lastClickTime = (System.currentTimeMillis() + delay);
      this.fragment.uiHandler.removeMessages(0);
      this.fragment.uiHandler.sendEmptyMessageDelayed(0, delay);
    }
    else
    {
      // Reached when lastClickTime is still ahead of now, meaning a delayed refresh is already
      // queued and will cover this broadcast.
      LogHelper.logDebug(this.fragment.tag, "refreashUIReceiver --- not need refresh.");
    }
  }
}
