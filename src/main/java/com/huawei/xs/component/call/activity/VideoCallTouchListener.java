package com.huawei.xs.component.call.activity;

import android.content.Intent;

import com.huawei.xs.component.call.widget.OnVideoTapListener;

/**
 * Turns any tap on the video, whatever its tap type, into an EVENT_TOUCH_DOWN intent for the
 * fragment's listener, when one is set.
 */
final class VideoCallTouchListener
  implements OnVideoTapListener
{
  final FRA_CallVideoCall videoCall;
  
  VideoCallTouchListener(FRA_CallVideoCall call)
  {
    this.videoCall = call;
  }
  
  public final void onTapped(int tapType)
  {
    if (this.videoCall.listener != null) {
      this.videoCall.listener.onIntentReceived(new Intent("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN"));
    }
  }
}
