/*
 * Click handler for the detail screen that hands the current selection back through
 * GallerySelection.returnSelection; the stored activity reference is not read here.
 */
package com.huawei.unico.gallerty.ui;

import android.view.View;

import com.huawei.unico.gallerty.util.GallerySelection;

final class DetailClickListener implements View.OnClickListener {
    private final ImageDetailActivity activity;

    DetailClickListener(ImageDetailActivity imagedetailactivity) {
        activity = imagedetailactivity;
    }

    @Override
    public final void onClick(View v) {
        GallerySelection.returnSelection();
    }
}
