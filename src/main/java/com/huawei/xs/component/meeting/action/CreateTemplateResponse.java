/*
 * Maps the create-template result code from the broadcast to a ResultData, logging the raw code
 * first.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;
import com.huawei.rcs.log.LogHelper;

public final class CreateTemplateResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // Reads -1 when the extra is missing, which falls to the default case and sets nothing.
    int resultCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
    LogHelper.logError("ACT_UCMeetingScheduleMeeting", "receiver--->createTemplateReciever resultCode =" + resultCode);
    ResultData resultData = new ResultData();
    switch (resultCode)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    case 1:
      resultData.setResultCode(2);
      resultData.setSize(5L);
      break;
    // Example: 11020 gives result code 2 with size 6, while 1 gives 2 with size 5, so size tells
    // these two failures apart.
    case 11020:
      resultData.setResultCode(2);
      resultData.setSize(6L);
      break;
    default:
      break;
    }
    return resultData;
  }
}
