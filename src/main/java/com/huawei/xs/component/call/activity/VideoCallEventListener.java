/*
 * Call state listener that updates the video call activity only on state 11; other states and
 * onStatesChanged are ignored.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.component.call.service.CallStateListener;

final class VideoCallEventListener
implements CallStateListener
{
  final ACT_CallVideoCall videoCall;

  VideoCallEventListener(ACT_CallVideoCall call)
  {
    this.videoCall = call;
  }

  public final void onStateChanged(int callState)
  {
    switch (callState)
    {
    default:
      return;
    // 11 is the only case, and it falls out of the switch to the update below; the default case
    // returns first.
    case 11:
    }
    ACT_CallVideoCall.handleVideoStateUpdate(this.videoCall);
  }

  public final void onStatesChanged(int callState, int reason)
  {
  }
}
