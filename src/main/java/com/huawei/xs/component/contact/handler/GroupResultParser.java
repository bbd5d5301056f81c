/*
 * Converts a group result broadcast into a ResultData. A result code of 0 sets code 1 with the
 * group name as source; anything else sets code 2.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class GroupResultParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData result = new ResultData();
    // The default here is 1, which like any nonzero value means failure, so an absent extra also
    // gives code 2.
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 1);
    String groupName = (String)intent.getSerializableExtra("PARAM_EAB_GROUP_NAME");
    if (resultCode == 0)
    {
      result.setResultCode(1);
      result.setSource(groupName);
    }
    else
    {
      result.setResultCode(2);
    }
    return result;
  }
}
