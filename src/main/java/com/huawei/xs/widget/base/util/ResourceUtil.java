/*
 * Resolves resources by name within the app's own package, for layouts, strings, view IDs and
 * colors, and maps an ID back to its full resource name. getIdentifier returns 0 when nothing
 * matches, so callers should check for 0. getResourceName throws Resources.NotFoundException for
 * an unknown ID.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;

public final class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static String getResourceName(Context context, int resId) {
        return context.getResources().getResourceName(resId);
    }
}
