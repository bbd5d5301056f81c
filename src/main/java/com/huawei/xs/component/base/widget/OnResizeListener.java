package com.huawei.xs.component.base.widget;

/**
 * Size of a resizable view changed (the soft keyboard showed or hid): new and old height.
 */
public interface OnResizeListener {

    void onResize(int height, int oldHeight);
}
