/*
 * Comparator for FRA_CallSupplementIncoming that sorts call sessions by call id, smallest first.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

final class SupplementIncomingComparator
implements Comparator<CallSession>
{
  final FRA_CallSupplementIncoming supplementIncoming;

  SupplementIncomingComparator(FRA_CallSupplementIncoming incoming)
  {
    this.supplementIncoming = incoming;
  }

  public final int compare(CallSession call1, CallSession call2)
  {
    // The long difference is cast to int; ids 10 and 4 give 6, which puts id 4 ahead.
    return (int)(call1.getCallId() - call2.getCallId());
  }
}
