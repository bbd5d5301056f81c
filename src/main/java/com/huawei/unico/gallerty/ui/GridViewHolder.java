/*
 * Holder for one grid cell's image and checkbox, stored as the cell's tag so recycled cells skip
 * view lookups.
 */
package com.huawei.unico.gallerty.ui;

import android.widget.CheckBox;
import android.widget.ImageView;

final class GridViewHolder {
    public CheckBox checkBox;

    public ImageView imageView;

    final ImageGridAdapter adapter;

    GridViewHolder(ImageGridAdapter imagegridadapter) {
        adapter = imagegridadapter;
    }
}
