package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

final class VideoMiddleInfoComparator
implements Comparator<CallSession>
{
  final FRA_CallVideoMiddleInfo middleInfo;

  VideoMiddleInfoComparator(FRA_CallVideoMiddleInfo info)
  {
    this.middleInfo = info;
  }

  public final int compare(CallSession call1, CallSession call2)
  {
    // Ascending call id order. For example, ids 10 and 12 give -2, so id 10 sorts first.
    return (int)(call1.getCallId() - call2.getCallId());
  }
}
