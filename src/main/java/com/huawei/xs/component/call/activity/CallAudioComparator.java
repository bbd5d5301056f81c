/*
 * Orders call sessions for FRA_CallAudioMiddleInfo by call id, smallest first, by subtracting one
 * id from the other.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

final class CallAudioComparator
implements Comparator<CallSession>
{
  final FRA_CallAudioMiddleInfo middleInfo;

  CallAudioComparator(FRA_CallAudioMiddleInfo info)
  {
    this.middleInfo = info;
  }

  public final int compare(CallSession call1, CallSession call2)
  {
    // Ids 3 and 7 give 3 - 7 = -4, so the session with id 3 sorts first.
    return (int)(call1.getCallId() - call2.getCallId());
  }
}
