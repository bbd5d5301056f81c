package com.huawei.xs.component.group.activity;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.xs.component.group.pubgroup2.GroupMember;

/**
 * Handles a long-press on a member row: it records the pressed member and, for an admin, opens the
 * member options.
 */
final class MemberLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ACT_UCGroupMemberList activity;

    MemberLongClickListener(ACT_UCGroupMemberList memberList) {
        activity = memberList;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int position, long id) {
        // Set on every long-press, including the first row and for non-admins, and the option
        // handlers act on it.
        activity.selectedMember = (GroupMember)activity.memberAdapter.getItem(position);
        if(position != 0 && activity.isAdmin) {
            ACT_UCGroupMemberList.showMemberOptions(activity);
        }
        // Returning true consumes the press, so no item click follows.
        return true;
    }
}
