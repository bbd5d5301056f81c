/*
 * Send button handler for the grid screen that hands the current selection back through
 * GallerySelection.returnSelection; the stored fragment reference is not read.
 */
package com.huawei.unico.gallerty.ui;

import android.view.View;

import com.huawei.unico.gallerty.util.GallerySelection;

final class GridSendClickListener implements View.OnClickListener {
    private final ImageGridFragment fragment;

    GridSendClickListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        GallerySelection.returnSelection();
    }
}
