/*
 * Tells XSCallActivity that a requested call type change was rejected by calling
 * onTypeChangeRejected with the session from the intent. It logs the call id first and returns
 * without a callback when there is no session.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class TypeChangeRejectedReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  TypeChangeRejectedReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";
    LogHelper.logDebug(LOG_TAG, "Receive call type change rejected broadcast....");
    // Only the session is read; no reason or error code is taken from the rejection broadcast.
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive call type change rejected broadcast session id: "
        + session.getCallId());
    activity.onTypeChangeRejected(session);
  }
}
