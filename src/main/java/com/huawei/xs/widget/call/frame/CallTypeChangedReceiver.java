/*
 * Forwards a call-type-changed broadcast to XSCallActivity.onTypeChanged with the session and the
 * new and old type codes read from the intent. It returns early, without calling the activity,
 * when the intent has no session.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CallTypeChangedReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  CallTypeChangedReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive call type changed broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");
    // Type extras default to -1 when absent, unlike the 0 used for status extras, so -1 marks a
    // type that was not sent.
    int newType = intent.getIntExtra("new_type", -1);
    int oldType = intent.getIntExtra("old_type", -1);

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive call type changed broadcast session id: "
        + session.getCallId() + "newType: " + newType + "oldType: " + oldType);
    activity.onTypeChanged(session, newType, oldType);
  }
}
