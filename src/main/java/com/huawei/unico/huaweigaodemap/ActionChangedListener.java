/*
 * Single-method callback that XSWSearchBar.endSearch invokes after the search closes.
 */
package com.huawei.unico.huaweigaodemap;

public interface ActionChangedListener
{
    /**
     * Action changed.
     */
    void onActionChanged();
}
