/*
 * Forwards each click, whatever view it came from, to switchLocalVideo on the video widget.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

final class VideoPlayClickListener
  implements View.OnClickListener
{
  final XSPShowVideo showVideo;

  VideoPlayClickListener(XSPShowVideo showVideo)
  {
    this.showVideo = showVideo;
  }

  public final void onClick(View view)
  {
    this.showVideo.switchLocalVideo();
  }
}
