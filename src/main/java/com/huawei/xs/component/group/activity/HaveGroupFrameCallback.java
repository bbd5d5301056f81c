package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.widget.RefreshListener;

/**
 * Rebinds the group list on refresh; loading more does nothing.
 */
final class HaveGroupFrameCallback implements RefreshListener {

    private final FRA_UCHaveGroupFrame frame;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    HaveGroupFrameCallback(final FRA_UCHaveGroupFrame parent) {
        super();
        frame = parent;
    }

    /**
     * Each pull-to-refresh calls bindListView on the owning frame. onLoadMore is empty, so
     * load-more never acts.
     */
    @Override
    public void onRefresh() {
        frame.bindListView();
    }

    @Override
    public void onLoadMore() {
        // Do nothing
    }
}
