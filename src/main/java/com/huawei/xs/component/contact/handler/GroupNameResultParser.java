/*
 * Converts a group result broadcast into a ResultData: on success it sets code 1 with the group
 * name as source, and otherwise code 2.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class GroupNameResultParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData result = new ResultData();
    // A missing code defaults to -1 and counts as failure. The group name is read with
    // getStringExtra, and only on success.
    if (intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1) == 0)
    {
      String groupName = intent.getStringExtra("PARAM_EAB_GROUP_NAME");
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
