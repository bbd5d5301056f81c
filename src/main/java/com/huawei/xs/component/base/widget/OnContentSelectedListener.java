package com.huawei.xs.component.base.widget;

/**
 * Entry chosen in XSPCommonListDialog.
 */
public interface OnContentSelectedListener {

    void onContentSelected(String content);
}
