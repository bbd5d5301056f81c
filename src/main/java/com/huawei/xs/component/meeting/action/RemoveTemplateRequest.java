/*
 * Reads one int from the request and passes it to MeetingManageApi.removeTemplate.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;

public final class RemoveTemplateRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.removeTemplate(reader.readInt());
    // The outcome comes later through RemoveTemplateReceiver, so null is returned.
    return null;
  }
}
