/*
 * Holds the one StatusManager, built when the JVM first initializes this class.
 */
package com.huawei.xs.component.setting.account;

final class InstanceHolder {
    static final StatusManager instance = new StatusManager();
}
