package com.huawei.xs.component.group.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A single no-operation touch listener.
 */
final class SearchNoopTouchListener implements View.OnTouchListener {
    private final FRA_GroupsSearch fragment;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    SearchNoopTouchListener(final FRA_GroupsSearch parent) {
        super();
        fragment = parent;
    }

    /**
     * Returning false never consumes the event, so the view handles every touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Do nothing
        return false;
    }
}
