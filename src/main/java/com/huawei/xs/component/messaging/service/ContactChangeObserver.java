/*
 * Content observer that asks the conversation loader to rebuild its list each time the observed
 * contact data reports a change.
 */
package com.huawei.xs.component.messaging.service;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogHelper;

final class ContactChangeObserver extends ContentObserver {
    final UCConversationLoader loader;

    /**
     * ContactChangeObserver
     *
     * @param loader
     * @param handler
     */
    ContactChangeObserver(UCConversationLoader loader, Handler handler) {
        // The given handler decides which thread onChange runs on.
        super(handler);
        this.loader = loader;
    }

    @Override
    public final void onChange(boolean selfChange) {
        LogHelper.logDebug("UCConversationLoader", "onReceive contact db Changed");
        this.loader.refreshConversations();
    }
}
