/*
 * Fills a received ptt row through one shared instance made by its holder class. bind fills the
 * date header, sender head and name, the duration label and the layout's listeners, then sets the
 * play icon. MessageItem.isDisplayed keeps state across bind calls: it is set when the playing
 * animation starts and cleared once playback has stopped. As a result the animation restarts only
 * once per playback.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatPttRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.PttLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.PttPlayClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.base.util.ViewUtils;

/**
 * fill revceive ptt message content
 * 
 */
public final class ChatPttRecvViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatPttRecvViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatPttRecvViewFiller getInstance()
    {
        return ChatPttRecvViewFillerHolder.instance;
    }
    
    private ChatPttRecvViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        ChatPttRecvViewHolder recvViewHolder = (ChatPttRecvViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, recvViewHolder.dateText, messageAdapter);
        
        ImRecvHeadFiller.fillRecvHead(context, msgItem, recvViewHolder.contactIcon, messageAdapter);
        
        ImStatusTextFiller.fillStatusText(msgItem, recvViewHolder.contactName);
        
        ContentMessage message = (ContentMessage)msgItem.message;
        
        int length = (int) message.getDuration();
        
        // A duration that truncates to 0 is still labelled 1, so 0 shows as 1" and 7 shows as 7".
        recvViewHolder.durationText.setText((length == 0 ? 1 : length) + "\"");
        
        // Both listeners read the message from this tag, so it is set on every bind for a reused
        // layout.
        recvViewHolder.pttLayout.setTag(msgItem);
        
        recvViewHolder.pttLayout.setOnLongClickListener(new PttLongClickListener(context, messageAdapter));
        recvViewHolder.pttLayout.setOnClickListener(new PttPlayClickListener(context, messageAdapter));
        
        // playing
        if (((ContentMessage)msgItem.message).isPlaying())
        {
            // show receive ptt message animation.
            if (!msgItem.isDisplayed)
            {
                // The cast below fails unless this background is an AnimationDrawable. Stopping
                // before starting makes it run from its first frame.
                recvViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.messaging_selector_014_ptt_playing_left);
                AnimationDrawable recvDrawable = (AnimationDrawable)recvViewHolder.playIcon.getBackground();
                recvDrawable.stop();
                recvDrawable.start();
                
                // Later binds during the same playback see this flag and skip restarting the
                // animation.
                msgItem.isDisplayed = true;
            }
        }
        // not playing
        else
        {
            // Only the first bind after playback ends resets the icon to the static frame and
            // clears the flag.
            if (msgItem.isDisplayed)
            {
                recvViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.im_002_talk_left_playing_03);
                msgItem.isDisplayed = false;
            }
        }
        
        // show red dot for unread ptt message icon.
        if (recvViewHolder.unreadIcon != null)
        {
            // unread
            if (!message.isRead())
            {
                // not playing,show red dot.
                ViewUtils.setVisibility(recvViewHolder.unreadIcon, msgItem.isDisplayed ? View.GONE : View.VISIBLE);
                
                // not playing, show bubble even if the content is unread
                if (!msgItem.isDisplayed)
                {
                    // Reached only when unreadIcon exists, the message is unread and no animation
                    // is flagged.
                    recvViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.im_002_talk_left_playing_03);
                }
            }
            else
            {
                // read, not display red dot.
                ViewUtils.setVisibility(recvViewHolder.unreadIcon, View.GONE);
                
                if (!msgItem.isDisplayed)
                {
                    // Read state changes only the red dot here; the icon gets the same static
                    // frame either way.
                    recvViewHolder.playIcon.setBackgroundResource(DrawableResourceIds.im_002_talk_left_playing_03);
                }
            }
            
        }
    }
}
