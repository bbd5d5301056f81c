package com.huawei.xs.component.base.itf.messaging;

import android.content.Context;

/**
 * Notifier
 * 
 */
public interface Notifier {
    /**
     * postNotification
     * 
     * @param context context
     * @param notification notification
     */
    public void postNotification(Context context, NotificationInfo notification);
}
