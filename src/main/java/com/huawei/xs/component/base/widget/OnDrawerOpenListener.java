package com.huawei.xs.component.base.widget;

/**
 * SlidingDrawer has opened.
 */
public interface OnDrawerOpenListener {

    void onDrawerOpen();
}
