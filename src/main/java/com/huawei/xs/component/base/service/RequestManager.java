package com.huawei.xs.component.base.service;

/**
 * The left menu service of ServiceManager, under the name the meetings tab uses.
 */
public final class RequestManager extends ServiceManager {

    private RequestManager() {
    }
}
