package com.huawei.xs.widget.base.util;

/**
 * KeyboardUtil under the name some pages use.
 */
public final class KeyboardHelper extends KeyboardUtil {

    private KeyboardHelper() {
    }
}
