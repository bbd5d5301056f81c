/*
 * Sorts call sessions for FRA_CallTopInfo by call id, smallest first.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

final class TopInfoComparator
implements Comparator<CallSession>
{
  final FRA_CallTopInfo topInfo;

  TopInfoComparator(FRA_CallTopInfo info)
  {
    this.topInfo = info;
  }

  public final int compare(CallSession call1, CallSession call2)
  {
    // Ids 1 and 5 give -4, so id 1 sorts first.
    return (int)(call1.getCallId() - call2.getCallId());
  }
}
