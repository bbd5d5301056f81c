/*
 * Runnable posted after a message is added to the chat. It rewraps the activity's items into the
 * adapter and keeps the list at the bottom if it was already there. It then updates the
 * new-message tip, and it always scrolls down for messages the user sent.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.showNewMessageTip;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.cachedAdapters;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.scrollToBottom;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.adapter.MessageItem;

import java.util.List;

/**
 * Scroll list to bottom.
 */
final class ScrollToBottomTask implements Runnable {

    final BaseMessage message;

    ScrollToBottomTask(final BaseMessage message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // Rewraps the full message list with the shared adapter cache so the new message gets a
        // row.
        if (((ACT_UCMessagingBase) appContext).adapter != null) {
            final List<MessageItem> list = MessageItem.wrapMessages(((ACT_UCMessagingBase) appContext).items,
                    cachedAdapters);
            ((ACT_UCMessagingBase) appContext).adapter.setItems(list);
        }
        // Auto-scroll happens only if the last item is already visible: with 30 items, a last
        // visible position of 29 scrolls, while 20 leaves the view where it is.
        if (((ACT_UCMessagingBase) appContext).items.size() - 1 <= ((ACT_UCMessagingBase) appContext).messageList.getLastVisiblePosition()) {
            ((ACT_UCMessagingBase) appContext).messageList.setSelection(((ACT_UCMessagingBase) appContext).messageList.getCount() - 1);
        }
        showNewMessageTip(message);

        // own messages always scroll to the bottom
        if (message.isSender()) {
            scrollToBottom();
        }
    }
};
