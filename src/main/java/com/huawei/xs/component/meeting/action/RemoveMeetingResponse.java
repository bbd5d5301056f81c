/*
 * Converts the remove-meeting broadcast's result code into a ResultData, setting no other field.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class RemoveMeetingResponse
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    // The -1 default for a missing extra therefore yields a ResultData with nothing set.
    int resultCode = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
    ResultData resultData = new ResultData();
    // 1 marks success, 2 failure; other codes leave the result unset
    switch (resultCode)
    {
    case 0:
      resultData.setResultCode(1);
      break;
    case 1:
      resultData.setResultCode(2);
      break;
    default:
      break;
    }
    return resultData;
  }
}
