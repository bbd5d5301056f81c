/*
 * Receives the schedule-meeting response broadcast and hands its intent to the result dispatcher.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class ScheduleMeetingReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  ScheduleMeetingReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // This receiver is only subscribed by registerTemplateReceivers, alongside the template
    // receivers.
    IntentResultDispatcher.getInstance().dispatch("meeting.ScheduleMeeting", intent);
  }
}
