/*
 * Reacts to a member having been deleted from the group. It shows a timeout toast for a nonzero
 * result code, then re-reads the group and decides whether the member list stays open. The list
 * closes when no visible member is left, or when any visible member belongs to someone other than
 * the last logged-in user. It refreshes only when every visible member is that user.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class MemberListMemberDeletedReceiver extends BroadcastReceiver
{
    final ACT_UCGroupMemberList activity;

    MemberListMemberDeletedReceiver(ACT_UCGroupMemberList memberList)
    {
        super();
        activity = memberList;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", 0L);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(activity.TAG, (new StringBuilder("****memberDeleted()****groupId = ")).append(groupId).append(" , resultCode = ").append(resultCode).toString());
        // A nonzero code does not stop the rest of the handling.
        if(resultCode != 0L)
            ToastHelper.showPersistentToast(context, ComponentResourceIds.str_group_show_send_group_timeout_006_023, 0);
        PublicGroup group = PubGroupApi.queryGroupInfo(groupId);
        if(group == null)
        {
            LogHelper.logError(activity.TAG, "The PubGroup is null!");
            return;
        }
        // Each member is judged by the account of the contact found for its label.
        ArrayList visibleMembers = (ArrayList)PubGroupHelper.getVisibleMembers(group);
        if(visibleMembers.size() != 0)
        {
            // The id of the last logged-in user, which is compared with each member's contact
            // account.
            String selfId = LoginApi.getLastUserId();
            Iterator iterator = visibleMembers.iterator();
            // Closes the list as soon as a member other than the current user is found
            do
            {
                if(!iterator.hasNext())
                    break;
                EntryInfo member = (EntryInfo)iterator.next();
                if(!selfId.equals(EabApi.getContact(member.getLabel()).getAccount()))
                {
                    activity.finish();
                    return;
                }
            } while(true);
        } else
        {
            activity.finish();
            return;
        }
        // Reached only when every visible member matched the current user, for example a group
        // whose only visible member is that user. A list of that user plus one other closes at the
        // other member instead.
        activity.refreshMemberList();
    }
}
