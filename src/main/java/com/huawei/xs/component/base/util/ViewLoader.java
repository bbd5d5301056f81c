package com.huawei.xs.component.base.util;

import com.huawei.rcs.log.LogHelper;

/**
 * Class of an activity named by its full name, for modules that may be absent: null when the
 * class is not in the app.
 */
public final class ViewLoader {

    private ViewLoader() {
    }

    public static Class loadActivityClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogHelper.logDebug("ViewLoader", "no class " + className);
            return null;
        }
    }
}
