/*
 * Holder for one album row's thumbnail and two text fields, kept as the row's tag so recycled rows
 * skip view lookups.
 */
package com.huawei.unico.gallerty.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ListViewHolder {
    public ImageView thumbnail;

    public TextView number;

    public TextView galleryName;

    final GalleryListAdapter adapter;

    ListViewHolder(GalleryListAdapter gallerylistadapter) {
        adapter = gallerylistadapter;
    }
}
