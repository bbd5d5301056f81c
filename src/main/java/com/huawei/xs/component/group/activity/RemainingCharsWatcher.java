/*
 * Tracks the typed group name on the create-group screen and updates two views as the text
 * changes.
 */
package com.huawei.xs.component.group.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

/**
 * Count the remaining characters and display it in the remainText.
 */
final class RemainingCharsWatcher implements TextWatcher {

    private final ACT_UCCreateGroup activity;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    RemainingCharsWatcher(final ACT_UCCreateGroup parent) {
        super();
        activity = parent;
    }

    @Override
    public void afterTextChanged(final Editable arg0) {
    }

    @Override
    public void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        // The name may hold up to 42 characters; the count is shown for the last 10
        int remainNum = 42 - text.length();
        // With 35 characters, remainNum is 7 and "7" left is shown. With 30 it is 12, and with 45
        // it is -3; both hide the counter.
        if (remainNum >= 0 && remainNum <= 10) {
            activity.nameRemainderText.setVisibility(View.VISIBLE);
            String remainText = String.format(activity.getResources().getString(ComponentResourceIds.str_base_show_left), remainNum);
            activity.nameRemainderText.setText(remainText);
        } else {
            activity.nameRemainderText.setVisibility(View.GONE);
        }
        // An empty name hides the name layout, and any text shows it again.
        if (text.length() == 0) {
            activity.nameLayout.setVisibility(View.GONE);
        } else {
            activity.nameLayout.setVisibility(View.VISIBLE);
        }
    }
}
