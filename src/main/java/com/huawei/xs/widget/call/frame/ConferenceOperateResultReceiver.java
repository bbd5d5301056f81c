/*
 * Reports a conference participant operation result to XSCallActivity. The error code read from
 * the intent is only logged, after which the activity's static onConferenceOperateResult hook is
 * called with no arguments.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class ConferenceOperateResultReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  ConferenceOperateResultReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive conference operate participant result broadcast....");
    intent.getSerializableExtra("conference_participant");
    // An absent error code logs as 0; the hook below runs for every code, including that default.
    int errorCode = intent.getIntExtra("conference_participant_error_code", 0);
    LogHelper.logDebug(LOG_TAG,
        "Receive conference operate participant result broadcast errorCode: " + errorCode);
    activity.onConferenceOperateResult();
  }
}
