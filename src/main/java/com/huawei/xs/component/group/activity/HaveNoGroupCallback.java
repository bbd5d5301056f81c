/*
 * Passes pull-to-refresh on the empty-group page to the frame's refresh notification. Load-more is
 * ignored.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.widget.RefreshListener;

final class HaveNoGroupCallback implements RefreshListener {

    private final FRA_UCHaveNoGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    HaveNoGroupCallback(final FRA_UCHaveNoGroupFrame parent) {
        super();
        frame = parent;
    }

    @Override
    public void onRefresh() {
        // Delegates to the static helper on the frame, so the refresh logic stays in one place.
        FRA_UCHaveNoGroupFrame.notifyRefresh(frame);
    }

    @Override
    public void onLoadMore() {
        // Nothing to do!
    }
}
