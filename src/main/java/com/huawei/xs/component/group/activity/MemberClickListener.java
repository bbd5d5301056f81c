/*
 * A tap on a member row passes its adapter position to showMemberDetail; the row view and id are
 * not used.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.widget.AdapterView;

final class MemberClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final ACT_UCGroupMemberList activity;

    MemberClickListener(ACT_UCGroupMemberList memberList)
    {
        activity = memberList;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.showMemberDetail(position);
    }
}
