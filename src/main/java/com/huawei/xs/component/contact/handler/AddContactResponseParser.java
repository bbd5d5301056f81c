/*
 * Turns an add-contact or add-custom-contact result broadcast into a ResultData. On success it
 * sets code 1, with the group name as label and the contact URI as source; otherwise it sets code
 * 2.
 */
package com.huawei.xs.component.contact.handler;

import android.content.Intent;
import com.huawei.remote.api.IntentParser;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ResultData;

public final class AddContactResponseParser
  implements IntentParser
{
  @Override
  public final ResultInfo parse(Intent intent)
  {
    ResultData result = new ResultData();
    // Both extras are read and cast to String before the action is checked, so they are read for
    // every action.
    String groupName = (String)intent.getSerializableExtra("PARAM_EAB_GROUP_NAME");
    String contactUri = (String)intent.getSerializableExtra("PARAM_EAB_CONTACT_URI");
    String action = intent.getAction();
    if ("EVENT_EAB_ADD_CONTACT_RESULT".equals(action))
    {
      // A missing result code defaults to -1 and counts as failure. The int is widened to long for
      // the comparison: 0 gives code 1, while 5 or an absent extra gives code 2.
      if (0L == intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1))
      {
        result.setResultCode(1);
        result.setLabel(groupName);
        result.setSource(contactUri);
      }
      else
      {
        result.setResultCode(2);
      }
    }
    else if ("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT".equals(action))
    {
      if (0L == intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1))
      {
        result.setResultCode(1);
        result.setLabel(groupName);
        result.setSource(contactUri);
      }
      else
      {
        result.setResultCode(2);
      }
    }
    // An intent with any other action returns a ResultData on which nothing was set.
    return result;
  }
}
