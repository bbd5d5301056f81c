/*
 * Holds the single MessagingApp, created when this class is first loaded, which getInstance
 * returns.
 */
package com.huawei.xs.component.messaging;

final class AppHolder {
    static final MessagingApp instance = new MessagingApp((byte) 0);
}
