/*
 * A click on the attached view pauses playback on the ACT_UCBaseVideo this listener was created
 * with.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class BaseVideoClickListener
  implements View.OnClickListener
{
  final ACT_UCBaseVideo video;
  
  BaseVideoClickListener(ACT_UCBaseVideo video)
  {
    this.video = video;
  }
  
  @Override
  public final void onClick(View view)
  {
    video.pausePlayback();
  }
}
