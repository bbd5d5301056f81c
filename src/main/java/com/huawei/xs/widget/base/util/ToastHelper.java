package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One shared Toast for the whole app, so a new message replaces the one showing instead of
 * queuing. Calls from a worker thread are posted to the main thread (ToastRunnable).
 */
public final class ToastHelper {

    static Toast toast = null;

    private static Handler mainHandler = null;

    private ToastHelper() {
    }

    public static void showToast(Context context, String message) {
        Application app = (Application) context.getApplicationContext();
        ToastRunnable runnable = new ToastRunnable(app, message);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            synchronized (ToastHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(runnable);
        }
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showWarningToast(Context context, int resId) {
        showToast(context, resId);
    }

    /**
     * Shows the folder path itself, for devices that cannot open a folder.
     */
    public static void showFolderPath(Context context, String path) {
        showToast(context, path);
    }
}
