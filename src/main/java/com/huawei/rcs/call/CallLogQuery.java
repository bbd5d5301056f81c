/*
 * Static call log helpers over the CallLogManager singleton: two readers turn the manager's lists
 * into lists of entries, and three writers forward a delete by number, a delete of all logs, or a
 * mark-as-read.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 话单查询
 */
public final class CallLogQuery
{
  /**
   * 按类型获取通话记录
   */
  public static List getContactCallLogs(int callLogType, int limit)
  {
    List contactList = new ArrayList();
    CallLogManager callLogManager = CallLogManager.getInstance();
    // The manager must return a non-null list, since isEmpty is called on it; each ContactCallLog
    // is replaced by its entry in the same order, and an empty result gives a new empty list.
    List synContactCallLogs = callLogManager.getCallLogsByType(callLogType, limit);
    
    SciLog.d("V2OIP", "getContactCallLogList callLogType:" + callLogType + " limit:" + limit);
    if (!(synContactCallLogs.isEmpty()))
      for (Iterator contactCallLogs = synContactCallLogs.iterator(); contactCallLogs.hasNext(); ) {
        ContactCallLog contactCallLog = (ContactCallLog)contactCallLogs.next();
        contactList.add(contactCallLog.getEntry());
      }

    return contactList;
  }

  public static List getCallLogNumbers(String strNumber)
  {
    List callLogList = new ArrayList();
    List simpleCallLogs = CallLogManager.getInstance().getCallLogDetailByNumber(strNumber);
    if (!(simpleCallLogs.isEmpty()))
      for (Iterator localIterator = simpleCallLogs.iterator(); localIterator.hasNext(); ) {
        CallLogDetail entry = (CallLogDetail)localIterator.next();
        callLogList.add(entry.getEntry());
      }

    return callLogList;
  }

  public static void deleteCallLogs(String strNumber)
  {
    CallLogManager callLogManager = CallLogManager.getInstance();
    callLogManager.deleteCallLogsByNumber(strNumber);
  }

  public static void clearCallLogs()
  {
    CallLogManager callLogManager = CallLogManager.getInstance();
    callLogManager.deleteAllCallLogs();
  }

  /**
   * Deletes nothing; it only asks the manager to mark logs as read.
   */
  public static void clearMissedCallLogs()
  {
    CallLogManager callLogManager = CallLogManager.getInstance();
    callLogManager.markCallLogsRead();
  }
}
