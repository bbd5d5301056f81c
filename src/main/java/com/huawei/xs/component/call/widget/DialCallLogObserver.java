/*
 * Reloads the call log list whenever the observed content changes; selfChange is ignored. onChange
 * runs on the handler given to the constructor.
 */
package com.huawei.xs.component.call.widget;

import android.database.ContentObserver;
import android.os.Handler;
import com.huawei.rcs.log.LogHelper;

final class DialCallLogObserver extends ContentObserver
{
  final XSPCallLogList callLogList;

  DialCallLogObserver(XSPCallLogList callLogList, Handler handler)
  {
    super(handler);
    this.callLogList = callLogList;
  }

  public final void onChange(boolean selfChange)
  {
    LogHelper.logDebug(this.callLogList.logTag, "dialCallLogObserver onChange()...");
    this.callLogList.reloadCallLogs();
  }
}
