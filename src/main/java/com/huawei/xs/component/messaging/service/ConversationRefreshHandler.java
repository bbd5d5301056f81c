/*
 * Turns refresh (what 2) and load-more (what 3) messages into a call to loadConversations at the
 * current page's start offset.
 */
package com.huawei.xs.component.messaging.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;

final class ConversationRefreshHandler extends Handler {
    final UCConversationLoader loader;
    
    /**
     * ConversationRefreshHandler
     *
     * @param loader
     */
    ConversationRefreshHandler(UCConversationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                LogHelper.logDebug("UCConversationLoader", "handleMessage MESSAGE_WHAT_REFRESH_CONVERSATION");
                // A plain refresh is skipped while filter text is set, so filtered results are not
                // replaced; load-more has no such check.
                if (TextUtils.isEmpty(loader.filterText)) {
                    // 15 conversations per page
                    int start = this.loader.page * 15;

                    this.loader.loadConversations(start);
                }
                break;

            case 3:
                LogHelper.logDebug("UCConversationLoader", "handleMessage MESSAGE_WHAT_LOAD_MORE_CONVERSATION");
                int start = this.loader.page * 15;

                this.loader.loadConversations(start);
                break;

            default:
                break;
        }
    }
}
