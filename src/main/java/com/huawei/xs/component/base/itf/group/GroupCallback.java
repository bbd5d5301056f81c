package com.huawei.xs.component.base.itf.group;

/**
 * GroupCallback
 */
public interface GroupCallback {
    /**
     * onSuccess
     * 
     * @param action action
     * @param data data
     */
    public void onSuccess(String action, String data);

    /**
     * onFailure
     * 
     * @param action action
     * @param data data
     */
    public void onFailure(String action, String data);
}
