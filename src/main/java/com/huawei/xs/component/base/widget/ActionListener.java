package com.huawei.xs.component.base.widget;

/**
 * Click on an XSPInfoItemView.
 */
public interface ActionListener {

    void onAction();
}
