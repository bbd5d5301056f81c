package com.huawei.xs.component.base.service;

/**
 * The left menu service of ServiceManager, under the name the left menu uses.
 */
public final class ServiceController extends ServiceManager {

    private ServiceController() {
    }
}
