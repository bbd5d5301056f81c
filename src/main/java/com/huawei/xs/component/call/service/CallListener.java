package com.huawei.xs.component.call.service;

/**
 * 呼叫监听者类
 */
public interface CallListener extends CallStateListener {
}
