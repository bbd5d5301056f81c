/*
 * Opens the group detail's exit dialog on click and passes the detail's isAdmin flag to
 * showExitGroupDialog.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class GroupActionClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    GroupActionClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }

    @Override
    public final void onClick(View v)
    {
        detail.showExitGroupDialog(detail.isAdmin);
    }
}
