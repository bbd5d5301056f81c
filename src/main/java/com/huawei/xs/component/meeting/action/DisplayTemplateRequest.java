/*
 * Reads one int from the request and passes it to MeetingManageApi.displayTemplate.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;

public final class DisplayTemplateRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.displayTemplate(reader.readInt());
    // The template arrives later in a DISPLAY_TEMPLATE_RSP broadcast, so null is returned here.
    return null;
  }
}
