/*
 * Forwards the attend-meeting response broadcast to the result dispatcher, then reports 101 to the
 * manager's wait dialog.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class AttendMeetingReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  AttendMeetingReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    IntentResultDispatcher.getInstance().dispatch("meeting.AttendMeeting", intent);
    // waitDialog is only assigned in registerAttendMeetingHandlers, so that call must come before
    // any broadcast reaches this receiver.
    this.manager.waitDialog.onResult(101);
  }
}
