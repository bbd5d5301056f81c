/*
 * Handles the search item in the action popup: it closes the popup and then opens the group search
 * screen.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

final class SearchGroupMenuClickListener implements View.OnClickListener {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    SearchGroupMenuClickListener(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onClick(final View v) {
        // The popup is dismissed before the new screen starts, so it does not stay visible over
        // the search.
        group.actionPopup.dismiss();
        Intent search = new Intent(group.getActivity(), ACT_UCSearchGroupResult.class);
        group.startActivity(search);
    }
}
