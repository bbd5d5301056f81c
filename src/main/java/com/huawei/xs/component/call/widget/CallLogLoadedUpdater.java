/*
 * Runs on the list's handler after CallLogLoadTask has stored new callLogs. It pushes them into
 * the list view, reports the new size and shows the watermark.
 */
package com.huawei.xs.component.call.widget;

import com.huawei.xs.component.call.adapter.CallLogAdapter;

final class CallLogLoadedUpdater
  implements Runnable
{
  final CallLogLoadTask loadTask;

  CallLogLoadedUpdater(CallLogLoadTask loadTask)
  {
    this.loadTask = loadTask;
  }

  public final void run()
  {
    // The first load creates the adapter, wires the frame listener to it and attaches it to
    // recordList. Later loads reuse that adapter, swap its items and call notifyDataSetChanged.
    if (this.loadTask.callLogList.callLogAdapter == null)
    {
      this.loadTask.callLogList.callLogAdapter = new CallLogAdapter(this.loadTask.callLogList.context, this.loadTask.callLogList.callLogs);
      this.loadTask.callLogList.callLogAdapter.setListener(this.loadTask.callLogList.frameListener);
      this.loadTask.callLogList.recordList.setAdapter(this.loadTask.callLogList.callLogAdapter);
    }
    else
    {
      this.loadTask.callLogList.callLogAdapter.setItems(this.loadTask.callLogList.callLogs);
      this.loadTask.callLogList.callLogAdapter.notifyDataSetChanged();
    }
    // Runs after the adapter holds the new list: the listener learns its size.
    this.loadTask.callLogList.notifyListSizeChanged(this.loadTask.callLogList.callLogs.size());
    this.loadTask.callLogList.showWatermark();
  }
}
