package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp-to-pixel conversion from the display metrics of a context.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 1.5 gives 15.
     */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Height of the system status bar, 0 when the platform has no such dimension.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
