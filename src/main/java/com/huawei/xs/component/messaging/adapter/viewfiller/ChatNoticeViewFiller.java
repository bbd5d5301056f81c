/*
 * Binds a notice row in the chat list through one shared instance, reached by getInstance and
 * created by its holder class. bind casts the generic item, holder and adapter to the messaging
 * types, fills the date header, then shows the message summary with face codes replaced.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatNoticeViewHolder;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

public final class ChatNoticeViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatNoticeViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatNoticeViewFiller getInstance()
    {
        return ChatNoticeViewFillerHolder.instance;
    }
    
    /**
     * Private, so only the byte constructor that the holder class calls can create an instance.
     */
    private ChatNoticeViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        // These casts throw ClassCastException if any other item, holder or adapter type is routed
        // to this binder.
        ChatNoticeViewHolder noticeViewHolder = (ChatNoticeViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, noticeViewHolder.dateText, messageAdapter);
        
        String summary = GroupMessageUtil.getMessageSummary(context, msgItem.message);
                
        noticeViewHolder.noticeText.setText(FaceManager.getInstance(context).replaceFaces(summary, false));
    }
}
