/*
 * Callback that receives the code given to startTimeOut once its delay ends.
 */
package com.huawei.xs.component.base.service;

public interface TimeOutListener {
    void onTimeOut(int code);
}
