package com.huawei.xs.component.base.service;

/**
 * The left menu service of ServiceManager, under the name the sliding pane screen uses.
 */
public final class ServiceNotifier extends ServiceManager {

    private ServiceNotifier() {
    }
}
