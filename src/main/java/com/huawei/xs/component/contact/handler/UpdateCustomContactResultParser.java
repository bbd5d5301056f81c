/*
 * Maps an update-custom-contact result broadcast to code 1 when its result code is 0, and to code
 * 2 otherwise.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class UpdateCustomContactResultParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData result = new ResultData();
    // An intent with another action comes back with no result code set.
    if ("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT".equals(intent.getAction()))
    {
      // A missing result code defaults to -1, so it counts as failure and yields code 2.
      if (0L == intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1)) {
        result.setResultCode(1);
      } else {
        result.setResultCode(2);
      }
    }
    return result;
  }
}
