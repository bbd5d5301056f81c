/*
 * Turns a camera-started broadcast into a call to XSCallActivity.onCameraStarted with the session
 * taken from the intent. Only the session extra is read, and the activity is not called when it is
 * missing.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class CameraStartedReceiver extends BroadcastReceiver {
  /**
   * Set once by the constructor; every broadcast this receiver gets is delivered to this one
   * activity.
   */
  final XSCallActivity activity;

  CameraStartedReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";

    LogHelper.logDebug(LOG_TAG, "Receive camera started broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive camera started broadcast session id: "
        + session.getCallId());
    activity.onCameraStarted(session);
  }
}
