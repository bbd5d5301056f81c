/*
 * Unpacks a MeetingPartInfo and submits it as a meeting change.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;

public final class ModifyMeetingRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    // Unlike most unpackers here, it returns the API's own result rather than null; the final
    // outcome still comes as a MODIFY_MEETING_RSP broadcast.
    return MeetingManageApi.modifyMeeting((MeetingPartInfo)reader.readObject());
  }
}
