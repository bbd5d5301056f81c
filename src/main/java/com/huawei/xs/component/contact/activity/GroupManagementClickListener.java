/*
 * Click handler that asks ACT_GroupManagement to show its add-group dialog through the activity's
 * static helper.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

final class GroupManagementClickListener implements View.OnClickListener {
    final ACT_GroupManagement management;

    GroupManagementClickListener(ACT_GroupManagement management) {
        this.management = management;
    }

    @Override
    public final void onClick(View view) {
        ACT_GroupManagement.showAddGroupDialog(this.management);
    }
}
