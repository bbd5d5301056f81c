package com.huawei.xs.widget.call;

/**
 * Told by XSWDialKeyboard each time its shown input changes.
 */
public interface InputTextChangedListener {
    void onInputTextChanged(String text);
}
