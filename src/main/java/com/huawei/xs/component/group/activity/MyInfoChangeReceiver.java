/*
 * Refreshes the member list when contact info changes, unless the list has no adapter yet.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MyInfoChangeReceiver extends BroadcastReceiver
{
    final ACT_UCGroupMemberList activity;

    MyInfoChangeReceiver(ACT_UCGroupMemberList memberList)
    {
        super();
        activity = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(activity.memberAdapter == null)
        {
            return;
        } else
        {
            int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
            // Codes 1 and 5 are skipped, with a log line, only for the
            // EVENT_EAB_CONTACT_INFO_CHANGED action. Any other action, or a missing code read as
            // 0, leads to a refresh.
            if(1 == resultCode || 5 == resultCode)
            {
                if(intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED"))
                {
                    LogHelper.logError(activity.TAG, "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
                    return;
                }
            }
            activity.refreshMemberList();
            return;
        }
    }
}
