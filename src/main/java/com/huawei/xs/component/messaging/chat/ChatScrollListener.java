/*
 * Loads older chat messages when the user scrolls to the top of the chat list and the load-more
 * header is visible. Each load raises the shared pageNumber, reloads pageNumber × 20 messages from
 * the conversation, rewraps them for the adapter, and restores the scroll position so the rows
 * already shown stay in place. All state is shared through ConversationListManager statics and the
 * ACT_UCMessagingBase activity held in appContext.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.cachedAdapters;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.pageNumber;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.adapter.MessageItem;

import java.util.List;

final class ChatScrollListener implements AbsListView.OnScrollListener {

    /**
     * Updated by onScroll and read when scrolling stops, to detect that the list is at its top
     * row.
     */
    private int firstVisible = 0;

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        switch (scrollState) {
            // A touch scroll cancels any pending resize of the resizable layout.
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                ((ACT_UCMessagingBase) appContext).resizableLayout.cancelPendingLayout();
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
            case OnScrollListener.SCROLL_STATE_FLING:
                // first pos and loadMoreView visible
                if (firstVisible == 0 && ((ACT_UCMessagingBase) appContext).loadMoreView.isShown()) {
                    pageNumber++;

                    // reset turn into normal mode
                    ((ACT_UCMessagingBase) appContext).messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);

                    // Example: pageNumber 3 requests the latest 60 messages.
                    int size = pageNumber * 20;
                    List<BaseMessage> list = ((ACT_UCMessagingBase) appContext).conversation.loadMessages(size);
                    // A reload is applied only when it returns at least as many messages as are
                    // already shown.
                    if(list != null && list.size() >= ((ACT_UCMessagingBase) appContext).items.size()) {
                        // A short page means no older messages remain: asking for 60 and getting
                        // 47 hides the load-more header.
                        if(list.size() != size) {
                            // no more data load
                            ((ACT_UCMessagingBase) appContext).loadMoreView.setVisibility(View.GONE);
                        }

                        View v = null;
                        int top = 0;
                        // Row 0 is the load-more header, so the first message row's top offset is
                        // taken from child 1.
                        if (((ACT_UCMessagingBase) appContext).messageList.getChildCount() > 1) {
                            v = ((ACT_UCMessagingBase) appContext).messageList.getChildAt(1);
                            // old offset
                            top = v.getTop();
                        }

                        // old pos, header: +1
                        int pos = list.size() - ((ACT_UCMessagingBase) appContext).items.size();
                        // save new list
                        ((ACT_UCMessagingBase) appContext).items = list;

                        if (((ACT_UCMessagingBase) appContext).adapter != null) {
                            final List<MessageItem> wrappedList = MessageItem.wrapMessages(((ACT_UCMessagingBase) appContext).items,
                                    cachedAdapters);
                            ((ACT_UCMessagingBase) appContext).adapter.setItems(wrappedList);
                        }

                        // With no new rows the position is left alone.
                        if (pos > 0) {
                            ((ACT_UCMessagingBase) appContext).messageList.setSelectionFromTop(pos + 1, top);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onScroll(final AbsListView view, final int firstPos, final int count, final int totalCount) {
        // Only the first visible position is recorded; count and totalCount are not used.
        if (firstVisible != firstPos) {
            firstVisible = firstPos;
        }
    }
}
