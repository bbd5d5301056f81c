package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CreateGroupFocusListener implements OnClickListener {
    final ACT_UCCreateGroup group;

    CreateGroupFocusListener(ACT_UCCreateGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // The field must be visible before requestFocus, because a hidden view cannot take focus.
        this.group.groupAnnounceEdit.setVisibility(View.VISIBLE);
        this.group.groupAnnounceEdit.requestFocus();
    }
}
