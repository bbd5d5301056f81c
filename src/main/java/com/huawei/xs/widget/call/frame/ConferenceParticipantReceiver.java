/*
 * Signals a change to the conference participant list by calling XSCallActivity's static
 * onConferenceParticipantChanged hook. The hook runs only when the intent carries a participant
 * list; the list is checked for presence but not passed on.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

import java.util.List;

final class ConferenceParticipantReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  ConferenceParticipantReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    final String LOG_TAG = "XSCallActivity";
    LogHelper.logDebug(LOG_TAG, "Receive conference participant changed");
    List<?> partpList = (List<?>) intent.getSerializableExtra(
        "conference_participant_list");
    // An empty list is not null, so it still triggers the hook; only a missing list is logged and
    // dropped.
    if (null == partpList) {
      LogHelper.logDebug(LOG_TAG, "Receive conference participant changed null == partpList");
      return;
    }
    activity.onConferenceParticipantChanged();
  }
}
