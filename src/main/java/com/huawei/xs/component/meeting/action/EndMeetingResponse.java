/*
 * Reduces the meeting event broadcast to success or failure: event type 0 gives result code 1, and
 * every other type gives 2.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;
import com.huawei.rcs.meeting.MeetingEventInfo;

public final class EndMeetingResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // The extra must be present, or eventInfo is null and getEventType throws; unlike
    // AttendMeetingResponse, no label is copied.
    MeetingEventInfo eventInfo = (MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
    ResultData resultData = new ResultData();
    if (eventInfo.getEventType() == 0)
    {
      resultData.setResultCode(1);
    }
    else
    {
      resultData.setResultCode(2);
    }
    return resultData;
  }
}
