package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.widget.XSWRefreshListView;

/**
 * Refreshes the group data shown in the given list view.
 */
public interface GroupListRefresher {
    /**
     * refreshing method.
     * 
     * @param success
     *            refreshing listview.
     */
    void refresh(XSWRefreshListView success);
}
