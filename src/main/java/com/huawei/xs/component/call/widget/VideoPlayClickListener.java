package com.huawei.xs.component.call.widget;

import android.view.View;

/**
 * Every click goes to switchLocalVideo; this listener keeps no state.
 */
final class VideoPlayClickListener
  implements View.OnClickListener
{
  final XSPShowVideo showVideo;

  VideoPlayClickListener(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }

  public final void onClick(View paramView)
  {
    this.showVideo.switchLocalVideo();
  }
}
