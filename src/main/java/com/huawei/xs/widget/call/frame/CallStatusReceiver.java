/*
 * Relays a call-status broadcast to an XSCallActivity. It reads the CallSession and the new and
 * old status codes from the intent, logs the session's call id, and passes all three to the
 * activity's onCallStatusChanged. Intents without a session are ignored.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CallStatusReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  CallStatusReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive call status changed broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");
    // Status extras default to 0 when absent, and the session check below does not look at them,
    // so a session with no status extras reaches the activity as 0, 0.
    int newStatus = intent.getIntExtra("new_status", 0);
    int oldStatus = intent.getIntExtra("old_status", 0);

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive call status changed broadcast session id: "
        + session.getCallId() + "newStatus: " + newStatus + "oldStatus " + oldStatus);
    activity.onCallStatusChanged(session, newStatus, oldStatus);
  }
}
