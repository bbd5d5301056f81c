/*
 * Maps the modify-meeting result code to a ResultData: 0 gives result code 1 and 1 gives 2.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ModifyMeetingResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    int resultCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
    ResultData resultData = new ResultData();
    switch (resultCode)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    case 1:
      resultData.setResultCode(2);
      break;
    // Any other code, including -1 for a missing extra, leaves the result code unset.
    default:
      break;
    }
    return resultData;
  }
}
