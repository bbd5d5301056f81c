package com.huawei.xs.component.base.widget;

/**
 * Text of a search field after each change.
 */
public interface OnSearchTextChangeListener {

    void onSearchTextChanged(String text);
}
