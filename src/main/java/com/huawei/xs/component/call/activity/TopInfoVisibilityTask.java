package com.huawei.xs.component.call.activity;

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
    // Shows the time view (0, VISIBLE) and removes the status view (8, GONE).
    this.topInfo.timeView.setVisibility(0);
    this.topInfo.statusView.setVisibility(8);
  }
}
