/*
 * Fills a sent ptt row through one shared instance made by its holder class. bind fills the date
 * header, the user's own avatar and send state, the duration label and the listeners, then sets
 * the play icon. Unlike the received row, the icon is set on every bind. While playing, the
 * animation restarts and isDisplayed is set; otherwise the static frame is shown and the flag
 * cleared.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatPttSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.PttLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.PttPlayClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * fill sent ptt message content
 * 
 */
public final class ChatPttSendViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatPttSendViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatPttSendViewFiller getInstance()
    {
        return ChatPttSendViewFillerHolder.instance;
    }
    
    private ChatPttSendViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatPttSendViewHolder sendViewHolder = (ChatPttSendViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, sendViewHolder.dateText, messageAdapter);
        
        ImSendHeadFiller.fillSendHead(context, sendViewHolder.contactIcon);
        
        ImBubbleViewFiller.updateBubbleState(context, msgItem, sendViewHolder.sendState, sendViewHolder.sendProgress);
        
        ContentMessage message = (ContentMessage)msgItem.message;
        
        int length = (int) message.getDuration();
        
        // A duration that truncates to 0 still reads as 1, so 0 gives 1" and 12 gives 12".
        sendViewHolder.durationText.setText((length == 0 ? 1 : length) + "\"");
        // The long-click and click listeners take the message from this tag, so it is reset on
        // each bind.
        sendViewHolder.pttLayout.setTag(msgItem);
        sendViewHolder.pttLayout.setOnLongClickListener(new PttLongClickListener(context, messageAdapter));
        sendViewHolder.pttLayout.setOnClickListener(new PttPlayClickListener(context, messageAdapter));
        
        // set send ptt message play animation,and default background.
        if (((ContentMessage)msgItem.message).isPlaying())
        {
            // Each bind while playing stops and restarts the animation from its first frame. The
            // cast fails unless this background is an AnimationDrawable.
            sendViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.messaging_selector_015_ptt_playing_right);
            AnimationDrawable sendDrawable = (AnimationDrawable)sendViewHolder.playIcon.getBackground();
            sendDrawable.stop();
            sendDrawable.start();
            msgItem.isDisplayed = true;
        }
        else
        {
            sendViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.im_002_talk_right_playing_03);
            msgItem.isDisplayed = false;
        }
        
    }
    
}
