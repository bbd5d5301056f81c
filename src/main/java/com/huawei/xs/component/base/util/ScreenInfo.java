package com.huawei.xs.component.base.util;

import android.content.res.Resources;

/**
 * Size of the screen in pixels, from the system display metrics (no context needed).
 */
public final class ScreenInfo {

    private ScreenInfo() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
