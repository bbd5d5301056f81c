package com.huawei.xs.component.base.service;

/**
 * 刷新监听
 * 
 */
public interface RefreshListener {
    /**
     * onRefresh
     */
    public void onRefresh();
}
