/*
 * Handles the menu's first item. It passes the activity's contact uri and group id to the
 * callback's onSuccess, dismisses the menu and hides the title bar's right element. The activity
 * stays open.
 */
package com.huawei.xs.component.contact.service;

import android.view.View;

import com.huawei.xs.component.base.itf.group.GroupCallback;

// 设置为管理员事件处理
final class SetAdminClickListener implements View.OnClickListener {

    final ContactDetailMenu outer;

    final GroupCallback listener;

    SetAdminClickListener(ContactDetailMenu menu, GroupCallback callback) {
        outer = menu;
        listener = callback;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onSuccess(outer.activity.contactUri, outer.activity.groupId);
        }
        outer.popupMenu.dismiss();
        outer.titlebar.setRightInvisible();
    }
}
