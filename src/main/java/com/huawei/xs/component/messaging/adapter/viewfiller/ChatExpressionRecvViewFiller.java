/*
 * Binds a received-expression row by delegating to shared helpers in order. DateHeaderFiller fills
 * the date, ImRecvHeadFiller fills expressionIcon, and ImStatusTextFiller fills the label. The
 * binder itself keeps no state, and one instance is shared through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatExpressionRecvViewHolder;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * 黄豆点显示内容 
 * 
 */
public final class ChatExpressionRecvViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatExpressionRecvViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatExpressionRecvViewFillerHolder reach the private
        // constructor.
        this();
    }

    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        ChatExpressionRecvViewHolder holder = (ChatExpressionRecvViewHolder)viewHolder;
        MessageItem messageItem = (MessageItem)item;
        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 接收方信息写入
        ImRecvHeadFiller.fillRecvHead(context, messageItem, holder.expressionIcon, listAdapter);

        // The label is filled last, from the same MessageItem that the date header and head filler
        // received.
        ImStatusTextFiller.fillStatusText(messageItem, holder.label);
    }

    /**
     * 构造函数
     */
    private ChatExpressionRecvViewFiller()
    {

    }

    /**
     * 获取单例
     * 
     * @return ChatExpressionRecvViewFiller
     */
    public static ChatExpressionRecvViewFiller getInstance()
    {
        // The holder's static field is initialized once by the JVM on the holder's first use, so
        // every caller shares one instance.
        return ChatExpressionRecvViewFillerHolder.instance;
    }
}
