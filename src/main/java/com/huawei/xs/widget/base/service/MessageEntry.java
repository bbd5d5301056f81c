package com.huawei.xs.widget.base.service;

/**
 * Told by XSWResizableLayout and XSWResizeScrollView when the soft keyboard shows or hides.
 */
public interface MessageEntry {

    void onKeyboardStateChanged(int state);
}
