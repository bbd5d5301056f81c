/*
 * Fills a sent text row through one shared instance made by its holder class. bind fills the date
 * header, the user's own avatar and the send state. It then shows the message: the subject goes
 * through JsonContentParser.extractContent, face codes are replaced, and links are added to the
 * text the view holds.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatTextSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.TextMessageLongClickListener;
import com.huawei.xs.component.messaging.util.JsonContentParser;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * fill sent text message content
 * 
 */
public final class ChatTextSendViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatTextSendViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatTextSendViewFiller getInstance()
    {
        return ChatTextSendViewFillerHolder.instance;
    }
    
    private ChatTextSendViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatTextSendViewHolder sendViewHolder = (ChatTextSendViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, sendViewHolder.dateText, messageAdapter);
        
        ImSendHeadFiller.fillSendHead(context, sendViewHolder.contactIcon);
        
        ImBubbleViewFiller.updateBubbleState(context, msgItem, sendViewHolder.sendState, sendViewHolder.sendProgress);
        
        BaseMessage baseMessage = msgItem.message;
        
        // Sent subjects go through extractContent, not the property-tag stripping that received
        // rows use, before faces are replaced.
        CharSequence content = FaceManager.getInstance(context).replaceFaces(JsonContentParser.extractContent(baseMessage.getSubject()), false);
        
        sendViewHolder.contentText.setText(content);
        
        // The long-click listener reads its message from this tag, so it is reset on each bind and
        // a reused view points at this row's item.
        sendViewHolder.contentText.setTag(msgItem);
        
        sendViewHolder.contentText.setOnLongClickListener(new TextMessageLongClickListener(context, messageAdapter));
        
        // Reads the text back from the view after setText, so links are added to the content as
        // displayed.
        ImLinkSpan.linkify(context, sendViewHolder.contentText.getText(), sendViewHolder.contentText);
    }
    
}
