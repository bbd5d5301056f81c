/*
 * Fills a received video row through one shared instance made by its holder class. bind fills the
 * date header and the sender head and name. It then fills the transfer views (cancel, progress bar
 * and text, play button) and the duration and size labels. Last it asks the adapter's file loader
 * for the thumbnail, and attaches click and long-click listeners only when loadImage returns true.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatVideoRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.xs.component.messaging.adapter.listener.VideoMessageLongClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * fill received video content
 * 
 */
public final class ChatVideoRecvViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatVideoRecvViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatVideoRecvViewFiller getInstance()
    {
        return ChatVideoRecvViewFillerHolder.instance;
    }
    
    private ChatVideoRecvViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatVideoRecvViewHolder recvViewHolder = (ChatVideoRecvViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, recvViewHolder.dateView, messageAdapter);
        
        ImRecvHeadFiller.fillRecvHead(context, msgItem, recvViewHolder.contactIcon, messageAdapter);
        
        ImStatusTextFiller.fillStatusText(msgItem, recvViewHolder.contactName);
        
        ImBubbleViewFiller.updateImageState(context, msgItem, recvViewHolder.cancelView, recvViewHolder.progressBar, recvViewHolder.progressText, recvViewHolder.playButton);
        
        // One message is cast to VideoMessage for the labels and to FileMessage for the thumbnail,
        // so it must be both.
        BaseMessage baseMessage = msgItem.message;
        
        //set duration of video.
        ImBubbleViewFiller.setMediaDuration(recvViewHolder.timeText, recvViewHolder.sizeText, (VideoMessage)baseMessage);
        
        // show preview
        recvViewHolder.videoThumbnail.setOnClickListener(null);
        
        // Both listeners are cleared first, so when loadImage returns false the thumbnail has none
        // and keeps whatever tag it had.
        recvViewHolder.videoThumbnail.setOnLongClickListener(null);
        
        // fileLoader is a field of the adapter, so every row bound by that adapter shares it; the
        // tag is set only here, where the listeners need it.
        if(messageAdapter.fileLoader.loadImage(recvViewHolder.videoThumbnail, (FileMessage)baseMessage))
        {
            recvViewHolder.videoThumbnail.setTag(msgItem);
            
            recvViewHolder.videoThumbnail.setOnLongClickListener(new VideoMessageLongClickListener(context, messageAdapter));
            
            recvViewHolder.videoThumbnail.setOnClickListener(new MyImVideoContentOnClickListener(context));
        }
    }
}
