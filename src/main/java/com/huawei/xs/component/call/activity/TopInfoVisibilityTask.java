package com.huawei.xs.component.call.activity;

import android.view.View;

final class TopInfoVisibilityTask
implements Runnable
{
  final FRA_CallTopInfo topInfo;

  TopInfoVisibilityTask(FRA_CallTopInfo info)
  {
    this.topInfo = info;
  }

  public final void run()
  {
    // Shows the time view and removes the status view.
    this.topInfo.timeView.setVisibility(View.VISIBLE);
    this.topInfo.statusView.setVisibility(View.GONE);
  }
}
