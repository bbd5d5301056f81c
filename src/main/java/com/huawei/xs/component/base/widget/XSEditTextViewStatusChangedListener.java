package com.huawei.xs.component.base.widget;

/**
 * Held by XSPEditTextView for its edit state; it declares no calls of its own.
 */
public interface XSEditTextViewStatusChangedListener {
}
