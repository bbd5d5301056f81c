/*
 * Loads a group's visible members and hands them to the activity's handler as three messages: the
 * group, the member list, and the result of containsCheckedSelf, which the handler stores as
 * isAdmin. Each member is built from an EntryInfo, given its display name and sign, and placed so
 * that enabled members come first.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.Context;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.group.pubgroup2.GroupMember;

import java.util.ArrayList;
import java.util.List;

final class MemberListLoadTask implements Runnable {

    @Override
    public final void run() {
        // Without a group id nothing is sent, and when no group is found nothing is sent either.
        if(groupId == null) {
            return;
        }

        PublicGroup group = PubGroupApi.queryGroupInfo(groupId);
        if(group != null) {
            // Group info (message 3) goes out before the list, so groupInfo is set by the time
            // the list arrives.
            activity.handler.sendMessage(activity.handler.obtainMessage(3, group));
            List<EntryInfo> list = PubGroupHelper.getVisibleMembers(group);
            // A failed member lookup leaves only message 3 sent, so groupInfo is updated but the
            // list and the admin flag keep their old values.
            if(list == null) {
                LogHelper.logError(activity.TAG, "Get member info list failed!");
                return;
            }

            ArrayList<GroupMember> grouplist = new ArrayList<GroupMember>();
            for (EntryInfo entryInfo : list) {
                GroupMember member = new GroupMember(entryInfo);
                member.resolveDisplayName();
                member.loadSign(context);
                // Enabled members are inserted at the front, so they end up in reverse source
                // order: a source of A (enabled), B (disabled), C (enabled) gives C, A, B.
                if(member.isEnabled())
                    grouplist.add(0, member);
                else
                    grouplist.add(member);
            }

            activity.handler.sendMessage(activity.handler.obtainMessage(1, grouplist));
            // Computed after the list is posted. Both messages go to the same handler, so the list
            // is applied before the flag.
            boolean selfChecked = ACT_UCGroupMemberList.containsCheckedSelf(activity, grouplist);
            activity.handler.sendMessage(activity.handler.obtainMessage(2, Boolean.valueOf(selfChecked)));
        }
    }

    final ACT_UCGroupMemberList activity;
    private Context context;
    private String groupId;

    public MemberListLoadTask(ACT_UCGroupMemberList memberList, Context context, String groupId)
    {
        activity = memberList;
        this.context = context;
        this.groupId = groupId;
    }
}
