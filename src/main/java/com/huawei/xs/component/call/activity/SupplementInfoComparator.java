/*
 * Comparator for FRA_CallSupplementInfo that orders call sessions by ascending call id.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

final class SupplementInfoComparator
  implements Comparator<CallSession>
{
  final FRA_CallSupplementInfo supplementInfo;
  
  SupplementInfoComparator(FRA_CallSupplementInfo info)
  {
    this.supplementInfo = info;
  }
  
  public final int compare(CallSession call1, CallSession call2)
  {
    // Ids 9 and 2 give 7, a positive result, so id 2 comes first.
    return (int)(call1.getCallId() - call2.getCallId());
  }
}
