package com.huawei.xs.widget.base.util;

import android.content.Context;

/**
 * ToastHelper under the name some pages use: the shared toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, int resId) {
        ToastHelper.showToast(context, resId);
    }

    public static void showToast(Context context, String message) {
        ToastHelper.showToast(context, message);
    }
}
