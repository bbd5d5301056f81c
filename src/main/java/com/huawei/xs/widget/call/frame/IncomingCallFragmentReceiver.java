/*
 * Notifies XSCallFragment of an incoming call. The session from the intent is checked and its call
 * id logged, but the fragment hook called is static and takes no arguments, so neither the session
 * nor this fragment instance reaches it.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

final class IncomingCallFragmentReceiver extends BroadcastReceiver {
  final XSCallFragment fragment;

  IncomingCallFragmentReceiver(XSCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallFragment";

    LogHelper.logDebug(LOG_TAG, "Receive call incoming broadcast....");
    CallSession session = (CallSession) intent.getSerializableExtra("call_session");

    // if session is null, return directly
    if (session == null) {
      return;
    }

    LogHelper.logDebug(LOG_TAG, "Receive call incoming broadcast session id: "
        + session.getCallId());
    XSCallFragment.onIncomingCall();
  }
}
