/*
 * Passes every click on its view to the handleVideoEvent method of the video call activity.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class VideoCallClickListener
implements View.OnClickListener
{
  final ACT_CallVideoCall videoCall;

  VideoCallClickListener(ACT_CallVideoCall call)
  {
    this.videoCall = call;
  }

  public final void onClick(View view)
  {
    this.videoCall.handleVideoEvent();
  }
}
