package com.huawei.xs.component.base.widget;

/**
 * The header of a refresh list was pulled down (refresh) or its footer pulled up (load more).
 */
public interface PullRefreshListener {

    void onRefresh();

    void onLoadMore();
}
