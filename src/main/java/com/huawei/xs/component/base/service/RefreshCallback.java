package com.huawei.xs.component.base.service;

/**
 * Asks a page to refresh.
 */
public interface RefreshCallback {

    void onRefresh();
}
