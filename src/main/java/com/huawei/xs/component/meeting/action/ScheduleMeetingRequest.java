/*
 * Unpacks a MeetingPartInfo and asks the meeting API to schedule it.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;

public final class ScheduleMeetingRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.scheduleMeeting((MeetingPartInfo)reader.readObject());
    // Null is returned at once; the outcome comes later as a SCHEDULE_MEETING_RSP broadcast.
    return null;
  }
}
