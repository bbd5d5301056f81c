/*
 * Title bar handler for the album list: the right button clears the whole shared selection, and
 * the left button does nothing.
 */
package com.huawei.unico.gallerty.ui;

import com.huawei.unico.gallerty.util.GallerySelection;

final class ListTitleBarListener implements TitleBarClickEvent {
    private final ImageListFragment fragment;

    ListTitleBarListener(ImageListFragment imagelistfragment) {
        fragment = imagelistfragment;
    }

    @Override
    public final void onLeftClick() {

    }

    @Override
    public final void onRightClick() {
        GallerySelection.clearAll();
    }
}
