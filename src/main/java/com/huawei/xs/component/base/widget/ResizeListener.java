package com.huawei.xs.component.base.widget;

/**
 * Size of a resizable view changed: new and old height, under the name some pages use.
 */
public interface ResizeListener {

    void onResize(int height, int oldHeight);
}
