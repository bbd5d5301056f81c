/*
 * Shows a short toast using one Toast stored in the static field ToastHelper.toast. The toast is
 * created on the first run; later runs only replace its text and show it again. Toast.makeText
 * needs a thread with a Looper, so this is meant to run on the main thread.
 */
package com.huawei.xs.widget.base.util;

import android.app.Application;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    ToastRunnable(Application application, String message) {
        app = application;
        this.message = message;
    }

    @Override
    public void run() {
        if (ToastHelper.toast == null) {
            ToastHelper.toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
        }
        // Needed on every run because a reused toast still holds the previous message.
        ToastHelper.toast.setText(message);
        ToastHelper.toast.show();
    }

    final Application app;
    final String message;
}
