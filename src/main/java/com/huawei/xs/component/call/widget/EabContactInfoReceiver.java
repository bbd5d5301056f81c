/*
 * Broadcast receiver that reloads the call log list when contact information arrives, passing the
 * current number of logs.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.log.LogHelper;

final class EabContactInfoReceiver extends BroadcastReceiver
{
  final XSPCallLogList callLogList;

  EabContactInfoReceiver(XSPCallLogList callLogList)
  {
    this.callLogList = callLogList;
  }

  public final void onReceive(Context context, Intent intent)
  {
    // Before the first load has created the adapter, broadcasts are ignored.
    if (this.callLogList.callLogAdapter == null)
      return;
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
    // Only EVENT_EAB_CONTACT_INFO_CHANGED with result code 1 or 5 is logged as an error. Any other
    // action or code reloads, including a missing code, which reads as 0.
    if (((1 != resultCode) && (5 != resultCode)) || (!intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED")))
    {
      // The current size is read from callLogs, so callLogs must be non-null once the adapter
      // exists.
      this.callLogList.loadCallLogs(this.callLogList.callLogs.size());
      this.callLogList.callLogAdapter.notifyDataSetChanged();
    }
    else
    {
      LogHelper.logError(this.callLogList.logTag, "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
    }
  }
}
