/*
 * Title-bar listener for ACT_GroupManagement. A right click and the back action both finish the
 * activity, and a left click is ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class GroupManagementListener implements TitleBarListener {
    final ACT_GroupManagement management;

    GroupManagementListener(ACT_GroupManagement management) {
        this.management = management;
    }

    @Override
    public final void onLeftClick(View view) {}

    @Override
    public final void onRightClick(View view) {
        this.management.finish();
    }

    @Override
    public final void onBackClick() {
        this.management.finish();
    }
}
