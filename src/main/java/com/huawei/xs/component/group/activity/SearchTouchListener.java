/*
 * Hides the soft keyboard whenever the search view is touched, without consuming the touch.
 */
package com.huawei.xs.component.group.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

final class SearchTouchListener implements View.OnTouchListener {

    private final FRA_GroupsSearch fragment;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    SearchTouchListener(final FRA_GroupsSearch parent) {
        super();
        fragment = parent;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        KeyboardUtil.hideKeyboard(fragment.getActivity());
        // Returning false lets the touch go on to the view's normal handling, such as scrolling or
        // clicks.
        return false;
    }
}
