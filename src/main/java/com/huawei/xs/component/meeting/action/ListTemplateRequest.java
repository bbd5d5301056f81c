/*
 * Asks the meeting API to list templates; nothing is read from the request.
 */
package com.huawei.xs.component.meeting.action;

import com.huawei.remote.api.Unpacker;
import com.huawei.remote.api.ValueReader;
import com.huawei.rcs.meeting.MeetingManageApi;

public final class ListTemplateRequest
  implements Unpacker
{
  @Override
  public final Object unpack(ValueReader reader)
  {
    MeetingManageApi.listTemplate();
    // The list arrives later through ListTemplateReceiver, so null is returned here.
    return null;
  }
}
