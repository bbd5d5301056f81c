/*
 * Touch listener for the video frame that only logs each touch.
 */
package com.huawei.xs.component.call.widget;

import android.view.MotionEvent;
import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class VideoTouchListener
  implements View.OnTouchListener
{
  final XSPShowVideo showVideo;

  VideoTouchListener(XSPShowVideo showVideo)
  {
    this.showVideo = showVideo;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    LogHelper.logDebug("XSPShowVideo", "onClick_videoFrame");
    event.getAction();
    // Returning false leaves the touch unconsumed, so the view's own touch and click handling
    // still run.
    return false;
  }
}
