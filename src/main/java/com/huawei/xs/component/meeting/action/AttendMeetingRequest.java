/*
 * Unpacks an attend-meeting request and starts a login without status report, returning whatever
 * that call returns.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingBaseApi;

public final class AttendMeetingRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    // The strings are read in argument order, so the sender must pack them in that same order.
    return MeetingBaseApi.loginWithoutStatusReport(reader.readString(), reader.readString(), null);
  }
}
