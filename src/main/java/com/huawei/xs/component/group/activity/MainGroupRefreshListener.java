/*
 * Links the list-refresh callback to the main group fragment's loader.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.widget.XSWRefreshListView;

final class MainGroupRefreshListener implements GroupListRefresher {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    MainGroupRefreshListener(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void refresh(final XSWRefreshListView success) {
        // The given view is passed through so that it can be completed once loading ends.
        group.loadGroups(success);
    }
}
