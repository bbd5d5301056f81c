package com.huawei.xs.component.base.widget;

/**
 * Text of a search or input bar after each change.
 */
public interface TextChangeListener {

    void onTextChanged(String text);
}
