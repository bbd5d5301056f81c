/*
 * Writes each loaded result into the member list activity's fields, and updates the adapter or the
 * title where the result needs it.
 */
package com.huawei.xs.component.group.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.pubgroup.PublicGroup;

import java.util.ArrayList;

/**
 * Applies MemberListLoadTask results on the thread whose Looper it was created on: 1 is the member
 * list, 2 the admin flag, 3 the group info.
 */
final class MemberListHandler extends Handler
{
    final ACT_UCGroupMemberList activity;

    MemberListHandler(ACT_UCGroupMemberList memberList)
    {
        super();
        activity = memberList;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Any other what value is ignored.
        switch(message.what)
        {
        default:
            break;

        case 1: // '\001'
            // members is replaced even when no adapter exists yet; the adapter gets the new list
            // only when it is already set.
            activity.members = (ArrayList)message.obj;
            if(activity.memberAdapter != null)
            {
                activity.memberAdapter.setMembers(activity.members);
                activity.memberAdapter.notifyDataSetChanged();
                return;
            }
            break;

        case 2: // '\002'
            // Unboxed from the Boolean sent by MemberListLoadTask. refreshTitle runs after the
            // flag changes, so the title uses the new value.
            activity.isAdmin = (Boolean)message.obj;
            activity.refreshTitle();
            return;

        case 3: // '\003'
            activity.groupInfo = (PublicGroup)message.obj;
            return;
        }
    }
}
