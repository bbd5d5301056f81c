/*
 * Closes the member options dialog and then asks the activity to show the delete-member
 * confirmation.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class MemberOptionDeleteListener implements android.view.View.OnClickListener
{
    final ACT_UCGroupMemberList activity;

    MemberOptionDeleteListener(ACT_UCGroupMemberList memberList)
    {
        activity = memberList;
    }

    @Override
    public final void onClick(View view)
    {
        activity.alertDialog.dismissDialog();
        ACT_UCGroupMemberList.showDeleteMemberConfirm(activity);
    }
}
