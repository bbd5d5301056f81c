/*
 * Handles uncaught exceptions for the whole process once RCSApplication installs it. Each crash
 * clears all notifications, stores a "crash_tag" flag in "setting_config", hands the throwable to
 * the application's CrashReporter, then decides whether to pass it on to the handler that was the
 * default before RCSApplication replaced it.
 */
package com.huawei.rcs;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.huawei.sci.SciLog;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private RCSApplication application;

    CrashHandler(RCSApplication app) {
        this.application = app;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        final NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // commit writes synchronously, so the flag is stored before the process may end.
        application.getApplicationContext().getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit()
                .putBoolean("crash_tag", true).commit();
        application.crashReporter.saveCrashInfo(application.getApplicationContext(), ex);

        boolean isCausedBySDK = false;
        boolean isMainthread = false;
        boolean isSqliteException = false;

        if (ex.getClass().toString().startsWith("android.database.sqlite")) {
            isSqliteException = true;
        }

        StackTraceElement[] elements = ex.getStackTrace();
        for (StackTraceElement e : elements) {
            // A single frame from a class whose name starts with the SciSys prefix marks the crash
            // as coming from the SDK.
            if (e.getClassName().startsWith("com.huawei.sci.SciSys")) {
                isCausedBySDK = true;
                break;
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            isMainthread = true;
        }

        SciLog.e(RCSApplication.TAG, "startCrashLogCatch isCausedBySDK : " + isCausedBySDK + " isSqliteException : "
                + isSqliteException + " isMainThread : " + isMainthread);
        // An exception not flagged as SQLite is always forwarded. A flagged one is forwarded only
        // on the main thread and with no SciSys frame; otherwise the default handler is not
        // called.
        if ((!isSqliteException || isMainthread) && !(isSqliteException && isCausedBySDK)) {

            application.defaultExceptionHandler.uncaughtException(thread, ex);
        }
    }

}
