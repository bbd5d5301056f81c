/*
 * Callback with a single no-argument method that signals some work has completed.
 */
package com.huawei.xs.component.base.service;

public interface CompleteListener {
    /**
     * 完成回调
     */
    public void onComplete();
}
