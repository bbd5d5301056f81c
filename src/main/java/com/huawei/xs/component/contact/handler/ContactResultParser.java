/*
 * Maps a contact result broadcast to a ResultData: success gives code 1 carrying the group name
 * and contact URI, and anything else gives code 2.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class ContactResultParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData result = new ResultData();
    // An absent result code defaults to -1, which counts as failure. For example, 0 yields code 1,
    // while -1 or 3 yields code 2 with no label or source set.
    int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1);
    String groupName = (String)intent.getSerializableExtra("PARAM_EAB_GROUP_NAME");
    String contactUri = (String)intent.getSerializableExtra("PARAM_EAB_CONTACT_URI");
    if (resultCode == 0)
    {
      result.setResultCode(1);
      result.setLabel(groupName);
      result.setSource(contactUri);
    }
    else
    {
      result.setResultCode(2);
    }
    return result;
  }
}
