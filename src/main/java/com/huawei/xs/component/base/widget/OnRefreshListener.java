package com.huawei.xs.component.base.widget;

/**
 * The header of XSWRefreshListView was pulled down (refresh), or the list's refreshing state
 * changed (shown or completed).
 */
public interface OnRefreshListener {

    void onRefresh();

    void onRefreshStateChanged();
}
