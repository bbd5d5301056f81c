package com.huawei.xs.component.base.widget;

/**
 * Held by SlidingDrawer for its drag; it declares no calls of its own.
 */
public interface OnDrawerScrollListener {
}
