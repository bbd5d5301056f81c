/*
 * Maps the schedule-meeting result code to a ResultData: 0 gives result code 1, and every other
 * value gives 2.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ScheduleMeetingResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // Example: a code of 3 yields size 3 and result code 2, and a missing extra yields size -1.
    int resultCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
    ResultData resultData = new ResultData();
    switch (resultCode)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    default:
      // keep the raw failure code alongside the failure result
      resultData.setSize(resultCode);
      resultData.setResultCode(2);
      break;
    }
    return resultData;
  }
}
