/*
 * Opens the keypad panel of the given ACT_CallAudioCall through its static showKeypadPanel helper
 * whenever the view is clicked; the clicked view itself is ignored.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class AudioCallClickListener
implements View.OnClickListener
{
  final ACT_CallAudioCall audioCall;

  AudioCallClickListener(ACT_CallAudioCall call)
  {
    this.audioCall = call;
  }

  public final void onClick(View view)
  {
    ACT_CallAudioCall.showKeypadPanel(this.audioCall);
  }
}
