package com.huawei.xs.component.base.widget;

/**
 * SlidingDrawer has closed.
 */
public interface OnDrawerCloseListener {

    void onDrawerClose();
}
