/*
 * Opens a chat with one peer number through an implicit intent, passing an entrance marker and the
 * number as extras, once ActivityNavigator reports a handler for the action.
 */
package com.huawei.xs.component.base.itf.messaging;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.ActivityNavigator;

/**
 * 会话 Launcher
 * 
 */
public final class ChatLauncher {

    /**
     * 打开会话
     * 
     * @param context Context
     * @param dictNumber 对端号码
     */
    public static void openChat(Context context, String dictNumber) {
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT")) {
            // An empty or null number is logged and dropped, so the chat screen is never opened
            // without a peer number.
            if (TextUtils.isEmpty(dictNumber)) {
                LogHelper.logError("ITF_Messaging", "launch(), number is null!");
                return;
            }
            Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
            intent.putExtra("papam_entrance", "enter_from_number");
            intent.putExtra("papam_number", dictNumber);
            context.startActivity(intent);
        }
    }
}
