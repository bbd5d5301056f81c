/*
 * Reads one string from the request and passes it to MeetingManageApi.removeMeeting.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;

public final class RemoveMeetingRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.removeMeeting(reader.readString());
    // The outcome comes later through RemoveMeetingReceiver, so null is returned here.
    return null;
  }
}
