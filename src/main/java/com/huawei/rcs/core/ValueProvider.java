/*
 * Supplies a single int on demand through getValue.
 */
package com.huawei.rcs.core;

public interface ValueProvider{
    int getValue();
}
