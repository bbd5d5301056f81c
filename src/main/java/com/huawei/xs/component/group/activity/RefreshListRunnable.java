/*
 * A task, meant to be posted, that ends the pull-to-refresh state of a list view after the groups
 * have loaded.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.widget.XSWRefreshListView;

final class RefreshListRunnable implements Runnable {
    
    private final FRA_UCMainGroup group;
    private final XSWRefreshListView listView;

    /**
     * Constructor.
     * @param parentGroup
     *            Parent Fragment.
     * @param list
     *            Refresh List.
     */
    RefreshListRunnable(final FRA_UCMainGroup parentGroup, final XSWRefreshListView list) {
        super();
        group = parentGroup;
        listView = list;
    }

    @Override
    public void run() {
        // Calling this marks the refresh as finished, which hides the list's refreshing indicator.
        listView.onRefreshComplete();
    }
}
