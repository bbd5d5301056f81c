/*
 * Holds the single ThreadPoolUtil, created when this holder class is first loaded.
 */
package com.huawei.xs.component.base.util;

final class ThreadPoolHolder {
    static ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
}
