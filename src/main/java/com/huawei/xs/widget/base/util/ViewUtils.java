package com.huawei.xs.widget.base.util;

import android.view.View;

/**
 * Null-safe visibility change: a missing view (null) is skipped, and an unchanged visibility is not
 * set again.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }
}
