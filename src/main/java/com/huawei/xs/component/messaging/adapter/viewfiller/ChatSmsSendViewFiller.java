/*
 * Fills a sent SMS row through one shared instance made by its holder class. bind fills only the
 * date header, the user's own avatar and the send state and progress views; no message text is set
 * here.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatSmsSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * send SMS message filler
 * 
 */
public final class ChatSmsSendViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatSmsSendViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatSmsSendViewFiller getInstance()
    {
        return ChatSmsSendViewFillerHolder.instance;
    }
    
    /**
     * Private, so only the byte constructor called by the holder class makes the instance.
     */
    private ChatSmsSendViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        
        // These casts throw ClassCastException if another item, holder or adapter type reaches
        // this binder.
        ChatSmsSendViewHolder sendViewHolder = (ChatSmsSendViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, sendViewHolder.dateText, messageAdapter);
        
        ImSendHeadFiller.fillSendHead(context, sendViewHolder.contactIcon);
        
        ImBubbleViewFiller.updateBubbleState(context, msgItem, sendViewHolder.sendState, sendViewHolder.sendProgress);
        
    }
    
}
