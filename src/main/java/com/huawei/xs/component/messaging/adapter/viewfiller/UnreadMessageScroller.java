package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.os.PowerManager;
import android.widget.ListView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.chat.HearModeUtil;

/**
 * Plays incoming unread content messages one after another, scrolling the list to each and holding
 * the wake lock until the chain ends. setAdapter must be called before scrollToNextUnread.
 */
public final class UnreadMessageScroller
{
    private MessageListAdapter adapter;
    private long lastMessageTime = 0L;
    private boolean needsScroll = false;
    private ListView listView = null;
    private HearModeUtil finishCallback = null;
    private PowerManager.WakeLock wakeLock;
    private int position = 0;

    public UnreadMessageScroller(PowerManager.WakeLock wakeLock,
            HearModeUtil finishCallback, ListView listView)
    {
        this.wakeLock = wakeLock;
        this.listView = listView;
        this.finishCallback = finishCallback;
    }

    public final void startScroll(ContentMessage contentMessage)
    {
        // Acquire only when not held, so a chain of starts needs just one release at the end.
        if(wakeLock.isHeld() == false) wakeLock.acquire();
        // Only an incoming, unread message keeps the chain going; otherwise the next
        // scrollToNextUnread call ends it.
        needsScroll = !contentMessage.isSender() && !contentMessage.isRead();
        // The key id is the cursor: a later message counts as next only if its key id is larger.
        lastMessageTime = contentMessage.getKeyId();
        contentMessage.play();
    }

    public final void scrollToNextUnread()
    {
        if (needsScroll)
        {
            ContentMessage unreadMessage = null;
            long previousMessageTime = lastMessageTime;
            // The search resumes at the last found index rather than at 0; position goes back to 0
            // only when the chain ends.
            for(int index = position; index < adapter.getCount(); index++)
            {
                BaseMessage message = ((MessageItem) adapter.getItem(index)).message;
                long messageTime = message.getKeyId();
                // Only type 6 messages are cast to ContentMessage and considered.
                if(message.getMessageType() == 6)
                {
                    ContentMessage contentMessage = (ContentMessage)message;
                    if ((messageTime > previousMessageTime)
                            && !contentMessage.isRead()
                            && !contentMessage.isSender())
                    {
                        position = index;
                        unreadMessage = contentMessage;
                        break;
                    }
                }
            }
            if (unreadMessage != null)
            {
                if (listView != null)
                    listView.smoothScrollToPosition(position + 1);
                startScroll(unreadMessage);
            }

            // no more unread
            else
            {
                // Both ending paths suspend the callback and release the lock if held.
                position = 0;
                if (finishCallback != null) finishCallback.suspend();
                if(wakeLock.isHeld() == true) wakeLock.release();
            }
        }
        else
        {
            if (finishCallback != null) finishCallback.suspend();
            if(wakeLock.isHeld() == true) wakeLock.release();
        }
        return;
    }
    
    public final void setAdapter(MessageListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
