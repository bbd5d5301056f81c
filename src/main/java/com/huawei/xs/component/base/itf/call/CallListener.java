/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.huawei.xs.component.base.itf.call;

public interface CallListener {
}
