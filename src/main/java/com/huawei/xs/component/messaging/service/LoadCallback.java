package com.huawei.xs.component.messaging.service;

import java.util.List;

/**
 * conversation loading callback interface
 * 
 */
public interface LoadCallback {

    /**
     * loading conversation result callback
     * 
     * @param result a list of conversation
     */
    void onResult(List result);
}
