/*
 * Handles the create-group item in the action popup: it closes the popup and opens the
 * create-group screen.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.group.GroupLauncher;

final class CreateGroupMenuClickListener implements View.OnClickListener {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    CreateGroupMenuClickListener(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onClick(final View v) {
        // The popup is dismissed first so it does not stay over the screen that opens next.
        group.actionPopup.dismiss();
        GroupLauncher.openGroupCreate(group.getActivity());
    }
}
