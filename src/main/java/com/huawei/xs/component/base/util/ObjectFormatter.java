package com.huawei.xs.component.base.util;

/**
 * Text of an object for the log; "null" for null.
 */
public final class ObjectFormatter {

    private ObjectFormatter() {
    }

    public static String format(Object object) {
        return String.valueOf(object);
    }
}
