/*
 * Holds the single CallComponent, created when this class first loads.
 */
package com.huawei.xs.component.call;

final class CallComponentHolder {
    static final CallComponent instance = new CallComponent();
}
