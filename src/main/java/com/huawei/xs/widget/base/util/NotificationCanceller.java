/*
 * Cancels the notification with a fixed id through a stored NotificationManager, and does nothing
 * while that manager is null.
 */
package com.huawei.xs.widget.base.util;

import android.app.NotificationManager;

public final class NotificationCanceller
{
    private static NotificationManager notificationManager = null;

    public static void cancelNotification()
    {
        if(null != notificationManager)
        {
            notificationManager.cancel(123456789);
        }
    }
}
