/*
 * Binds a sent-expression row. It fills the date header, then ImSendHeadFiller fills
 * expressionImage from the context alone, without the message. Finally, ImBubbleViewFiller updates
 * the send-state and send-progress views from the message item. One stateless instance is shared
 * through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatExpressionSendViewHolder;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * 黄豆点显示内容 
 * 
 */
public final class ChatExpressionSendViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatExpressionSendViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatExpressionSendViewFillerHolder reach the private
        // constructor.
        this();
    }

    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        ChatExpressionSendViewHolder holder = (ChatExpressionSendViewHolder)viewHolder;
        MessageItem messageItem = (MessageItem)item;
        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 发送方信息写入
        ImSendHeadFiller.fillSendHead(context, holder.expressionImage);

        // Unlike the receive side, no status label is filled here. Only the send-state and
        // progress views are updated from the item.
        ImBubbleViewFiller.updateBubbleState(context, messageItem, holder.sendState, holder.sendProgress);

    }

    /**
     * 构造函数
     */
    private ChatExpressionSendViewFiller()
    {

    }

    /**
     * 获得单例
     * 
     * @return ChatExpressionSendViewFiller
     */
    public static ChatExpressionSendViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatExpressionSendViewFillerHolder
        // is first initialized.
        return ChatExpressionSendViewFillerHolder.instance;
    }
}
