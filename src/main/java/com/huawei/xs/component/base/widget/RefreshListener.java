package com.huawei.xs.component.base.widget;

/**
 * Pull down to refresh and pull up to load more, in one listener.
 */
public interface RefreshListener {

    void onRefresh();

    void onLoadMore();
}
