/*
 * Scroll handler that pauses thumbnail loading while the grid flings and resumes it on any other
 * scroll state, so both idle and touch scrolling let loading run. Scroll positions are ignored.
 */
package com.huawei.unico.gallerty.ui;

import android.widget.AbsListView;

final class GridScrollListener implements AbsListView.OnScrollListener {
    private final ImageGridFragment fragment;

    GridScrollListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            fragment.imageLoader.setPauseWork(true);
        } else {
            fragment.imageLoader.setPauseWork(false);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
