/*
 * Holds the single CallHoldManager that getInstance returns, created when this class is first
 * initialized.
 */
package com.huawei.xs.component.call.hold;

final class CallHoldManagerHolder {

    static final CallHoldManager INSTANCE = new CallHoldManager();
}
