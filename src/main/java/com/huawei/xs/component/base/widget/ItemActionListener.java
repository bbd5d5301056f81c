package com.huawei.xs.component.base.widget;

/**
 * Click on an XSPInfoItemView, under the name the contact pages use.
 */
public interface ItemActionListener extends ActionListener {
}
