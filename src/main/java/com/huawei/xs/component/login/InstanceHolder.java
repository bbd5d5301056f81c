/*
 * Holds a shared UcLoginManager created lazily when this class first initializes.
 */
package com.huawei.xs.component.login;

/**
 * 静态持有者方式单例
 */
final class InstanceHolder
{
    static final UcLoginManager INSTANCE = new UcLoginManager((byte) 0);
}
