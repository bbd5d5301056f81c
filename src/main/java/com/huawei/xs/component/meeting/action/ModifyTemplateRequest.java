/*
 * Unpacks a MeetingTemplate and asks the meeting API to apply it as a template change.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingTemplate;

public final class ModifyTemplateRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.modifyTemplate((MeetingTemplate)reader.readObject());
    // Null is returned at once; the outcome comes later through ModifyTemplateReceiver.
    return null;
  }
}
