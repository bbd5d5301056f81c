/*
 * Sends the app's unread count to the launcher as a broadcast naming the package and class of the
 * app's launch activity; with no launch activity nothing is sent. The Samsung setter reuses the
 * common badge action, while the Vivo one uses its own action and extra names.
 */
package com.huawei.xs.component.base.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Number of unread messages on the app's launcher icon, told to the launchers that take it by
 * broadcast: the common badge action, Samsung's and Vivo's. A launcher without badges ignores it.
 */
public final class BadgeUtil {

    private BadgeUtil() {
    }

    private static ComponentName launcherComponent(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        // Null when the package has no launch intent, which makes both broadcasting setters return
        // early.
        return launch == null ? null : launch.getComponent();
    }

    public static void setLauncherBadgeCount(Context context, int count) {
        ComponentName launcher = launcherComponent(context);
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    public static void setSamsungBadgeCount(Context context, int count) {
        // Same broadcast as setLauncherBadgeCount; no Samsung-specific action is built here.
        setLauncherBadgeCount(context, count);
    }

    public static void setVivoBadgeCount(Context context, int count) {
        ComponentName launcher = launcherComponent(context);
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", launcher.getPackageName());
        intent.putExtra("className", launcher.getClassName());
        // The count is passed as given, so zero or a negative value goes out unchanged.
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
