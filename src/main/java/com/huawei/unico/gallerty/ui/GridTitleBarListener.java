/*
 * Title bar handler for the grid screen: the right button clears the whole shared selection, and
 * the left button opens the album list with request code 0, so its result returns to this
 * fragment.
 */
package com.huawei.unico.gallerty.ui;

import android.content.Intent;

import com.huawei.unico.gallerty.util.GallerySelection;

final class GridTitleBarListener implements TitleBarClickEvent {
    private final ImageGridFragment fragment;

    GridTitleBarListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRightClick() {
        GallerySelection.clearAll();
    }

    @Override
    public final void onLeftClick() {
        Intent i = new Intent(fragment.getActivity(), ImageListActivity.class);
        fragment.startActivityForResult(i, 0);
    }
}
