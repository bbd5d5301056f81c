/*
 * Refreshes the member list whenever the group info changes, whatever state is reported.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MemberListGroupInfoReceiver extends BroadcastReceiver
{
    final ACT_UCGroupMemberList activity;

    MemberListGroupInfoReceiver(ACT_UCGroupMemberList memberList)
    {
        super();
        activity = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        // A missing state extra reads as -1 and falls to the default case.
        int groupState = intent.getIntExtra("PARAM_PUBGROUP_GROUP_STATE", -1);
        LogHelper.logDebug(activity.TAG, (new StringBuilder("||****groupInfoChanged()****infoChangedCode = ")).append(groupState).append("groupId").append(groupId).toString());
        // State 0 refreshes and returns at once, while 1 and 2 log first. Every path ends in
        // exactly one refreshMemberList call.
        switch(groupState)
        {
        case 0:
            activity.refreshMemberList();
            return;

        case 1:
            LogHelper.logError(activity.TAG, "Group info has updated!");
            break;

        case 2:
            LogHelper.logError(activity.TAG, "Group has been deleted!");
            break;

        default:
            break;
        }
        activity.refreshMemberList();
    }
}
