/*
 * Click handler that forwards a cancel tap to the activity's onCancelDownload, whichever view was
 * clicked.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

final class DownloadImageCancelClickListener
  implements View.OnClickListener
{
  final ACT_UCDownloadImage activity;

  DownloadImageCancelClickListener(ACT_UCDownloadImage activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.onCancelDownload();
  }
}
