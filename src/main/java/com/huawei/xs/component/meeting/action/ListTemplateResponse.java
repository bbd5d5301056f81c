/*
 * Maps the list-template broadcast to a ResultData whose payload is the template list extra.
 */
package com.huawei.xs.component.meeting.action;

import android.content.Intent;

import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ListTemplateResponse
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
    // Codes other than 0 and 1, including -1 for a missing extra, set no result code.
    default:
      break;
    }
    // The payload is set whatever the code, so it is null when the broadcast carries no list.
    resultData.setPayload(intent.getSerializableExtra("PARAM_MEETING_LIST_TEMPLATE_RESULT_LIST"));
    return resultData;
  }
}
