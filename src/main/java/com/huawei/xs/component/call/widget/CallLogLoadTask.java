/*
 * Queries the contact call logs of one call type and stores them on the list. It then posts
 * CallLogLoadedUpdater to the list's handler, which pushes them into the view.
 */
package com.huawei.xs.component.call.widget;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.log.LogHelper;

final class CallLogLoadTask
  implements Runnable
{
  final XSPCallLogList callLogList;
  final int callType;

  CallLogLoadTask(XSPCallLogList callLogList, int callType)
  {
    this.callLogList = callLogList;
    this.callType = callType;
  }

  public final void run()
  {
    // Once recordList is null nothing is queried and no update is posted.
    if (this.callLogList.recordList != null)
    {
      this.callLogList.callLogs = CallLogQuery.getContactCallLogs(this.callType, 0);
      LogHelper.logDebug(this.callLogList.logTag, "loadCallLogs() size = " + this.callLogList.callLogs.size());
      this.callLogList.handler.post(new CallLogLoadedUpdater(this));
    }
  }
}
