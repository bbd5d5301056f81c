package com.huawei.xs.component.base.service;

/**
 * 生命周期监听
 * 
 */
public interface LifecycleListener {
    /**
     * 展示
     */
    public void onShow();

    /**
     * 隐藏
     */
    public void onHide();
}
