/*
 * Callback with one method, onConfirm, which takes no arguments and returns nothing.
 */
package com.huawei.xs.component.contact.widget;

public interface PopupConfirmCallback
{
    void onConfirm();
}
