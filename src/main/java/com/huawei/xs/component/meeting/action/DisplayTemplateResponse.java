/*
 * Builds a ResultData from the display-template broadcast, attaching the MeetingTemplate only on
 * success.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;
import com.huawei.rcs.meeting.MeetingTemplate;

public final class DisplayTemplateResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData resultData = new ResultData();
    // Only code 0 counts as success; a missing extra reads as -1 and, like every other code, gives
    // result code 2 with no payload.
    if (intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1) == 0)
    {
      resultData.setResultCode(1);
      resultData.setPayload((MeetingTemplate)intent.getSerializableExtra("PARAM_TEMPLATE_INFO"));
    }
    else
    {
      resultData.setResultCode(2);
    }
    return resultData;
  }
}
