/*
 * Receives the remove-meeting response broadcast and hands its intent to the result dispatcher.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class RemoveMeetingReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  RemoveMeetingReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // This key must stay equal to the one registerRemoveMeetingHandlers uses for
    // RemoveMeetingResponse.
    IntentResultDispatcher.getInstance().dispatch("meeting.RemoveMeeting", intent);
  }
}
