/*
 * Broadcast receiver that asks the conversation loader to rebuild its list on every broadcast it
 * is registered for. The intent's contents are not read, so each delivery causes one refresh.
 */
package com.huawei.xs.component.messaging.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MessageChangeReceiver extends BroadcastReceiver {
    final UCConversationLoader loader;

    /**
     * MessageChangeReceiver
     *
     * @param loader
     */
    MessageChangeReceiver(UCConversationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logDebug("UCConversationLoader", "onReceive message db changed");
        this.loader.refreshConversations();
    }
}
