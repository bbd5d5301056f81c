package com.huawei.xs.component.base.service;

/**
 * The left menu service of ServiceManager, under the name the contacts tab uses.
 */
public final class SlidingMenuManager extends ServiceManager {

    private SlidingMenuManager() {
    }
}
