package com.huawei.xs.component.base.widget;

/**
 * The footer of XSWExpandRefreshListView was pulled up: load the next items.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
