/*
 * Maps the remove-template result: 0 gives result code 1, and any other code gives 2 with that
 * code kept.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class RemoveTemplateResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // Example: a missing extra reads as -1, so the result has code 2 and timestamp -1.
    int resultCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
    ResultData resultData = new ResultData();
    switch (resultCode)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    default:
      // the failure code, which RemoveTemplateCallback reads as the timestamp
      resultData.setTimestamp(resultCode);
      resultData.setResultCode(2);
      break;
    }
    return resultData;
  }
}
