/*
 * Fills a sent video row through one shared instance made by its holder class. bind fills the date
 * header and the user's own avatar, then the send state, progress and play views and the duration
 * and size labels. It then asks the adapter's file loader for the thumbnail. Click and long-click
 * listeners are attached only when loadImage returns true.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatVideoSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.xs.component.messaging.adapter.listener.VideoMessageLongClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * fill send video content
 * 
 */
public final class ChatVideoSendViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatVideoSendViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatVideoSendViewFiller getInstance()
    {
        return ChatVideoSendViewFillerHolder.instance;
    }
    
    private ChatVideoSendViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatVideoSendViewHolder sendViewHolder = (ChatVideoSendViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, sendViewHolder.dateView, messageAdapter);
        
        ImSendHeadFiller.fillSendHead(context, sendViewHolder.contactIcon);
        
        ImBubbleViewFiller.updateImageState(context, msgItem, sendViewHolder.sendStateIcon, sendViewHolder.progressBar, sendViewHolder.progressText, sendViewHolder.playButton);
        
        // The message is cast to VideoMessage for the labels and to FileMessage for the thumbnail,
        // so it must be both.
        BaseMessage baseMessage = msgItem.message;
        
        //set duration of video.
        ImBubbleViewFiller.setMediaDuration(sendViewHolder.timeText, sendViewHolder.sizeText, (VideoMessage)baseMessage);
        
        sendViewHolder.videoThumbnail.setOnClickListener(null);
        
        // With both listeners cleared, a false result from loadImage leaves the thumbnail with
        // none and an unchanged tag.
        sendViewHolder.videoThumbnail.setOnLongClickListener(null);
        
        // The tag is set only on success, just before the listeners that read it are attached.
        if(messageAdapter.fileLoader.loadImage(sendViewHolder.videoThumbnail, (FileMessage)baseMessage))
        {
            sendViewHolder.videoThumbnail.setTag(msgItem);
            
            sendViewHolder.videoThumbnail.setOnClickListener(new MyImVideoContentOnClickListener(context));
            
            sendViewHolder.videoThumbnail.setOnLongClickListener(new VideoMessageLongClickListener(context, messageAdapter));
        }
    }
    
}
