/*
 * Receives the loader's progress messages and drives the second stage of conversation loading.
 * what 0 means names and default portraits are ready. The listener then gets the list, unread
 * counts are computed, and a load with mode 1 over the same limit is started. what 1 means
 * portraits are ready, and the listener gets the updated list.
 */
package com.huawei.xs.component.messaging.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

final class ConversationLoadedHandler extends Handler {
    final UCConversationLoader loader;

    /**
     * ConversationLoadedHandler
     *
     * @param loader
     */
    ConversationLoadedHandler(UCConversationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // names and default portraits loaded
            case 0:
                if (this.loader.listener != null) {
                    LogHelper.logDebug("UCConversationLoader", " load name and default portrait done, call loadCompleted");
                    this.loader.listener.onResult(this.loader.conversationItems);
                    UCConversationLoader.countUnreadMessages(this.loader);
                }
                // then load the user portraits
                UCConversationLoader.loadMore(this.loader, this.loader.limit, 1);
                break;

            // portraits loaded
            case 1:
                if (this.loader.listener != null) {
                    LogHelper.logDebug("UCConversationLoader", " load portrait done, call loadCompleted");
                    this.loader.listener.onResult(this.loader.conversationItems);
                }
                break;

            default:
                break;
        }
    }
}
