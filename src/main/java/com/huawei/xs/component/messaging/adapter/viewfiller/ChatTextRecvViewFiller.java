/*
 * Fills a received text row through one shared instance made by its holder class. bind fills the
 * date header and the sender head and name. It then sets the text: the subject has its property
 * tag stripped and its face codes replaced, and links are added to the result.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatTextRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.TextMessageLongClickListener;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * fill received text message content
 * 
 */
public final class ChatTextRecvViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatTextRecvViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatTextRecvViewFiller getInstance()
    {
        return ChatTextRecvViewFillerHolder.instance;
    }
    
    private ChatTextRecvViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatTextRecvViewHolder recvViewHolder = (ChatTextRecvViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, recvViewHolder.dateText, messageAdapter);
        
        ImRecvHeadFiller.fillRecvHead(context, msgItem, recvViewHolder.contactIcon, messageAdapter);
        
        ImStatusTextFiller.fillStatusText(msgItem, recvViewHolder.contactName);
                
        BaseMessage baseMessage = msgItem.message;
        
        // The long-click listener finds its message through this tag, so it is reset on every bind
        // for a reused view.
        recvViewHolder.messageText.setTag(msgItem);
        
        recvViewHolder.messageText.setOnLongClickListener(new TextMessageLongClickListener(context, messageAdapter));
        
        // The tag is stripped before faces are replaced, so face codes are matched on the plain
        // subject.
        recvViewHolder.messageText.setText(FaceManager.getInstance(context).replaceFaces(MessageUtil.stripPropertyTag(baseMessage.getSubject()), false));
        
        // Runs after setText and reads the text back from the view, so links are added to the
        // face-replaced content as shown.
        ImLinkSpan.linkify(context, recvViewHolder.messageText.getText(), recvViewHolder.messageText);
    }
}
