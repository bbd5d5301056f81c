/*
 * Fills a sent location-message row in the chat list. The adapter's arguments are cast to the
 * messaging types, and shared fillers draw the date header, the sender avatar and the send state.
 * The map area then gets its tag, its listeners and a caption. Rows come only from getInstance, so
 * one binder serves every row and keeps no per-row state.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatLocationSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImLocationContentOnClickListener;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

public final class ChatLocationSendBinder implements ItemBinder
{
    // 供单例持有类创建实例
    ChatLocationSendBinder(byte unused)
    {
        this();
    }
    
    // 单例对象获取的方法
    public static ChatLocationSendBinder getInstance()
    {
        // Returns the instance stored in the static field of ChatFillerSingletonHolder.
        return ChatFillerSingletonHolder.instance;
    }
    
    private ChatLocationSendBinder()
    {
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        // The casts expect the holder, item and adapter to be the messaging types; a row
        // registered with other types fails here with ClassCastException.
        ChatLocationSendViewHolder chatLocationSenderViewHolder = (ChatLocationSendViewHolder)holder;
        MessageItem messageItem = (MessageItem)item;
        MessageListAdapter msgAdapter = (MessageListAdapter)adapter;
        DateHeaderFiller.fillDateHeader(context,
                                        position,
                                        messageItem,
                                        chatLocationSenderViewHolder.dateText,
                                        msgAdapter);
        ImSendHeadFiller.fillSendHead(context, chatLocationSenderViewHolder.contactIcon);
        ImBubbleViewFiller.updateBubbleState(context,
                                             messageItem,
                                             chatLocationSenderViewHolder.sendState,
                                             chatLocationSenderViewHolder.sendProgress);
        BaseMessage message = messageItem.message;
        
        // Rows are reused, so the tag and both listeners are set again on every bind; the tag
        // stores this item on the view that the click and long-click listeners receive.
        chatLocationSenderViewHolder.mapLayout.setTag(messageItem);
        chatLocationSenderViewHolder.mapLayout.setOnClickListener(new MyImLocationContentOnClickListener(context));
        chatLocationSenderViewHolder.mapLayout.setOnLongClickListener(new MessageLongClickListener(context, msgAdapter));
        
        // When hasLocationAccuracy is true, the message is read as a TextMessage and its subject
        // becomes the caption; otherwise it must be a LocationMessage, and its subtitle is shown.
        if (MessageUtil.hasLocationAccuracy(message))
        {
            TextMessage textMsg = (TextMessage)message;
            String text = textMsg.getSubject();
            // Null or empty text sets an empty caption in both branches, which clears any text
            // left from the row's previous use.
            if (TextUtils.isEmpty(text))
            {
                chatLocationSenderViewHolder.locationText.setText("");
            }
            else
            {
                chatLocationSenderViewHolder.locationText.setText(text);
            }
        }
        else
        {
            LocationMessage locationMsg = (LocationMessage)message;
            if (TextUtils.isEmpty(locationMsg.getSubTitle()))
            {
                chatLocationSenderViewHolder.locationText.setText("");
            }
            else
            {
                chatLocationSenderViewHolder.locationText.setText(locationMsg.getSubTitle());
            }
        }
        
    }
}
