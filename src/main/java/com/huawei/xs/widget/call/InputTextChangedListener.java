package com.huawei.xs.widget.call;

/**
 * Declares no methods. XSWDialKeyboard only stores an instance of it.
 */
public interface InputTextChangedListener {
}
