/*
 * Callback pair that a title bar calls when its left or right button is clicked.
 */
package com.huawei.unico.gallerty.ui;

public interface TitleBarClickEvent {
    void onRightClick();

    void onLeftClick();
}
