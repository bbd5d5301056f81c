/*
 * When run, logs a debug line and finishes the given video call activity.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.log.LogHelper;

final class VideoCallFinishTask
implements Runnable
{
  final ACT_CallVideoCall videoCall;

  VideoCallFinishTask(ACT_CallVideoCall call)
  {
    this.videoCall = call;
  }

  public final void run()
  {
    LogHelper.logDebug("ACT_CallVideoCall", "delayToFinish finish");
    this.videoCall.finish();
  }
}
