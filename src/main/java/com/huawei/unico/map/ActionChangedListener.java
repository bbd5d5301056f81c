/*
 * Callback the search bar fires after closeSearch has emptied its text field.
 */
package com.huawei.unico.map;

public interface ActionChangedListener {
    public void onActionChanged();
}
