/*
 * Titlebar actions: onClose for the left button, onSearch for other buttons.
 */
package com.huawei.unico.map;

public interface ActionCallback {
    public void onSearch();

    public void onClose();
}
