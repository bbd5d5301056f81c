/*
 * Receives the create-template response broadcast and hands its intent to the result dispatcher.
 */
package com.huawei.xs.component.meeting.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class CreateTemplateReceiver extends BroadcastReceiver
{
  final MeetingActionManager manager;

  CreateTemplateReceiver(MeetingActionManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // This key must stay equal to the one registerCreateTemplateHandlers uses for
    // CreateTemplateResponse.
    IntentResultDispatcher.getInstance().dispatch("meeting.CreateTemplate", intent);
  }
}
