/*
 * Passes a conference status change to XSCallActivity.onConferenceStatusChanged. It reads the
 * session, the conference status and a conference error code from the intent, and skips the call
 * when no session is present.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class ConferenceStatusReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  ConferenceStatusReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive conference status changed broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");
    // Both conference extras default to -1 when absent. Only the status is logged; the error code
    // goes to the activity without being logged.
    int confStatus = intent.getIntExtra("conference_status", -1);
    int confErrorCode = intent.getIntExtra("conference_error_code", -1);

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive conference status changed broadcast session id: "
        + session.getCallId() + "status: " + confStatus);
    activity.onConferenceStatusChanged(session, confStatus, confErrorCode);
  }
}
