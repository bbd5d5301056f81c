/*
 * Receives the modify-meeting response broadcast and hands its intent to the result dispatcher.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class ModifyMeetingReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  ModifyMeetingReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // This key must stay equal to the one registerModifyMeetingHandlers uses for
    // ModifyMeetingResponse.
    IntentResultDispatcher.getInstance().dispatch("meeting.ModifyMeeting", intent);
  }
}
