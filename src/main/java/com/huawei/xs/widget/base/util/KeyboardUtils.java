package com.huawei.xs.widget.base.util;

/**
 * KeyboardUtil under the name some pages use.
 */
public final class KeyboardUtils extends KeyboardUtil {

    private KeyboardUtils() {
    }
}
