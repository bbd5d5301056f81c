/*
 * Scrolls the chat message list to its last row.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class ScrollToLastRunnable implements Runnable {
    @Override
    public final void run() {
        ((ACT_UCMessagingBase) appContext).messageList.setSelection(((ACT_UCMessagingBase) appContext).messageList.getCount() - 1);
    }
}
