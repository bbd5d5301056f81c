package com.huawei.xs.component.group.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The result code is Activity.RESULT_OK; the caller must read the list under this exact extra key,
 * and setResult comes before finish() so the result travels with the closing activity.
 */
public final class GroupUtil
{
  // Hands the selected accounts back to the caller and closes the activity.
  public static void finishWithAccounts(Activity activity, ArrayList accounts)
  {
    Intent intent = new Intent();
    intent.putStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", accounts);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  // Tells whether the given number is one of the known groups.
  public static boolean isGroupMember(String number)
  {
    // Null and empty numbers both return false before the group list is read.
    if (TextUtils.isEmpty(number))
    {
      LogHelper.logError("GroupUtil", "The input group number is null!");
      return false;
    }
    List groups = PubGroupApi.getGroupList();
    if ((groups == null) || (groups.isEmpty()))
      return false;
    int i = groups.size();
    // Matching is exact, case-sensitive String.equals against each entry's number, stopping at the
    // first hit.
    for (int j = 0; j < i; j++)
    {
      if (number.equals(((GroupInfo)groups.get(j)).getNumber()))
        return true;
    }
    return false;
  }
}
