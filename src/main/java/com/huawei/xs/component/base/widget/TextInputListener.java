package com.huawei.xs.component.base.widget;

/**
 * Text entered in an input dialog.
 */
public interface TextInputListener {

    void onInput(String value);
}
