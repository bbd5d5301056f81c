/*
 * Global layout callback that sizes grid cells from the grid's measured width and passes the
 * column count and item height to the grid adapter.
 */
package com.huawei.unico.gallerty.ui;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ImageGridFragment fragment;
    private final GridView gridView;

    GridLayoutListener(ImageGridFragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public final void onGlobalLayout() {
        // setHeaderCount leaves the count at zero, so this check passes on every layout pass and
        // the sizing reruns; setItemHeight returns early when the height is unchanged.
        if (fragment.gridAdapter.getHeaderCount() != 0) {
            return;
        }
        final int screenWidth = gridView.getWidth();
        final int columnWidth = fragment.thumbnailSize + fragment.thumbnailSpacing;
        // Integer division already floors. For example, width 720, size 100 and spacing 8 give
        // 720/108 = 6 columns, a 120 cell and a height of 112.
        int columnCount = (int) Math.floor(screenWidth / columnWidth);

        // A zero width before the first measure gives zero columns, and the division below would
        // then throw, so that case is skipped.
        if (columnCount > 0) {
            int cellWidth = screenWidth / columnCount;
            int itemHeight = cellWidth - fragment.thumbnailSpacing;
            fragment.gridAdapter.setHeaderCount(columnCount);
            fragment.gridAdapter.setItemHeight(itemHeight);                                   
        }
    }
}
