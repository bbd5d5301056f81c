/*
 * Receives the modify-template response broadcast and hands its intent to the result dispatcher.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class ModifyTemplateReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  ModifyTemplateReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // This key must stay equal to the one registerModifyTemplateHandlers uses for
    // ModifyTemplateResponse.
    IntentResultDispatcher.getInstance().dispatch("meeting.ModifyTemplate", intent);
  }
}
