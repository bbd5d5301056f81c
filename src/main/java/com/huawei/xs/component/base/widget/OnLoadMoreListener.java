package com.huawei.xs.component.base.widget;

/**
 * The footer of XSWRefreshListView was pulled up: load the next items.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
