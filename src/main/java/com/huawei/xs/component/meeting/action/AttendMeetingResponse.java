/*
 * Turns the meeting event broadcast into a ResultData. Event type 0 gives result code 1 and type 1
 * gives 2, and the event label is copied in every case.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;
import com.huawei.rcs.meeting.MeetingEventInfo;

public final class AttendMeetingResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // The intent must carry this extra; without it eventInfo is null and the next call throws.
    MeetingEventInfo eventInfo = (MeetingEventInfo)intent.getSerializableExtra("PARAM_MEETING_EVENT_BASE_INFO");
    int eventType = eventInfo.getEventType();
    ResultData resultData = new ResultData();
    switch (eventType)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    case 1:
      resultData.setResultCode(2);
      break;
    // For any other event type no result code is set, though the label below is still copied.
    default:
      break;
    }
    resultData.setLabel(eventInfo.getLabel());
    return resultData;
  }
}
