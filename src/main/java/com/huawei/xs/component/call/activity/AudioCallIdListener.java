/*
 * Receives a call id and shows the switch-calling dialog for it, with a listener bound to the
 * audio call and that id. Nothing is shown while the audio call is already switching hold.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.component.call.qos.CallDialogs;

final class AudioCallIdListener
  implements LongValueListener
{
  final ACT_CallAudioCall audioCall;
  
  AudioCallIdListener(ACT_CallAudioCall call)
  {
    this.audioCall = call;
  }
  
  public final void onIdReceived(Long callId)
  {
    if (!this.audioCall.switchingHold) {
      CallDialogs.showSwitchCallingDialog(this.audioCall.activity, new AudioCallSwitchDialogListener(this.audioCall, callId));
    }
  }
}
