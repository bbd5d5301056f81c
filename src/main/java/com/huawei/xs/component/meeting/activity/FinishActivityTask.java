/*
 * A delayed task that finishes the meeting detail screen, reached through the end-meeting receiver
 * that scheduled it.
 */
package com.huawei.xs.component.meeting.activity;

final class FinishActivityTask
  implements Runnable
{
  final EndMeetingStep2Receiver receiver;

  FinishActivityTask(EndMeetingStep2Receiver endReceiver)
  {
    receiver = endReceiver;
  }

  @Override
  public final void run()
  {
    receiver.detail.finish();
  }
}
