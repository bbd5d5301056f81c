/*
 * Reduces a result broadcast to a bare success flag: a result code of 0 maps to 1, and any other
 * value maps to 2. An absent extra defaults to 1 and so maps to 2.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class SimpleResultParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1);
    ResultData result = new ResultData();
    if (resultCode == 0)
    {
      result.setResultCode(1);
    }
    else
    {
      result.setResultCode(2);
    }
    return result;
  }
}
