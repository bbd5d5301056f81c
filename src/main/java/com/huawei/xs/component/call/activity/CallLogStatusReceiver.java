/*
 * Broadcast receiver for ACT_UCCallLogDetail that reloads the call log detail when the intent's
 * new_status extra is 0.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class CallLogStatusReceiver extends BroadcastReceiver
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogStatusReceiver(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  public final void onReceive(Context context, Intent intent)
  {
    if (intent == null) {
      LogHelper.logDebug(ACT_UCCallLogDetail.TAG, "the intent is NULL !");
    } else {
      // A missing extra defaults to 0, so an intent without new_status also triggers a reload.
      int newStatus = intent.getIntExtra("new_status", 0);
      // The log line reads the extra again with the default -100, so a missing value shows as -100
      // rather than as the 0 used for the decision.
      LogHelper.logDebug(ACT_UCCallLogDetail.TAG, "receive the callLogReceiver ! PARAM_NEW_STATUS = " + intent.getIntExtra("new_status", -100));
      if (newStatus == 0) {
        this.logDetail.loadCallLogDetail();
      }
    }
  }
}
