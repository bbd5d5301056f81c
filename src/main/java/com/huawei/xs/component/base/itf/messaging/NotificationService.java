/*
 * Posts a notification by serializing it to JSON with Gson and inserting it through MessagingApi
 * as a custom message of type "notify". The message is stored for the current user account and
 * stamped with the current time.
 */
package com.huawei.xs.component.base.itf.messaging;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.uportal.UportalApi;

/**
 * 通知服务
 * 
 */
public class NotificationService implements Notifier {

    /**
     * context
     */
    Context context;

    /**
     * NotificationService
     * 
     * @param context context
     */
    public NotificationService(Context context) {
        // The stored context is not read by postNotification, which uses its own Context argument
        // instead.
        this.context = context;
    }

    /**
     * postNotification
     * 
     * @param ctx ctx
     * @param notification notification
     */
    @Override
    public final void postNotification(Context ctx, NotificationInfo notification) {
        // Gson writes the NotificationInfo fields under their field names, so renaming a field
        // changes the keys in the stored JSON.
        final Gson gson = new Gson();
        String type = "notify";
        MessagingApi.insertCustomMessage(ctx, UportalApi.getUserAccount(), type, gson.toJson(notification), false,
                System.currentTimeMillis());
    }

}
