package com.huawei.xs.widget.base.util;

import android.content.Context;

public final class ResourceUtil {
    /**
     * Looks the name up in the app's own package. getIdentifier returns 0 when no resource of that
     * type has the name.
     */
    public static int getLayoutId(Context context, String paramString) {
        return context.getResources().getIdentifier(paramString, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String paramString) {
        return context.getResources().getIdentifier(paramString, "string", context.getPackageName());
    }

    public static int getViewId(Context context, String paramString) {
        return context.getResources().getIdentifier(paramString, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String paramString) {
        return context.getResources().getIdentifier(paramString, "color", context.getPackageName());
    }

    /**
     * Throws Resources.NotFoundException for an id that does not exist.
     */
    public static String getResourceName(Context context, int paramInt) {
        return context.getResources().getResourceName(paramInt);
    }
}
