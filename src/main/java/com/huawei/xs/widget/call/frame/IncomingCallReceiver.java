/*
 * Hands an incoming-call broadcast to XSCallActivity.onIncomingCall together with the CallSession
 * taken from the intent, after logging the session's call id. Intents with no session are ignored.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class IncomingCallReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  IncomingCallReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive call incoming broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive call incoming broadcast session id: "
        + session.getCallId());

    activity.onIncomingCall(session);
  }
}
