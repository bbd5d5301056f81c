package com.huawei.xs.component.base.service;

/**
 * The search button was pressed.
 */
public interface SearchClickListener {

    void onSearchClick();
}
