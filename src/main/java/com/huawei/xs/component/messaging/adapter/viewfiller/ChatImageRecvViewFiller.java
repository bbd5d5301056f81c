/*
 * Binds a received-image row. Shared helpers fill the date header, the sender's head and the
 * status text. The adapter's fileLoader is then asked to load the image into imageContent. Only a
 * successful load gives the view its tag and its preview and long-press listeners. One instance is
 * shared through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatImageRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.ImageMessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * 接收方图片内容显示
 * 
 */
public final class ChatImageRecvViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatImageRecvViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatImageRecvViewFillerHolder reach the private
        // constructor.
        this();
    }

    /**
     * chat 界面，对方图片写入
     * 
     * @param context 上下文
     * @param position 位置
     * @param item 消息
     * @param viewHolder 视图
     * @param adapter 适配器
     */
    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        // The message inside the item is later cast to FileMessage for loadImage, so this binder
        // must only receive file messages.
        ChatImageRecvViewHolder holder = (ChatImageRecvViewHolder)viewHolder;
        MessageItem messageItem = (MessageItem)item;
        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 接收方信息写入
        ImRecvHeadFiller.fillRecvHead(context, messageItem, holder.contactIcon, listAdapter);
        
        // 状态信息写入
        ImStatusTextFiller.fillStatusText(messageItem, holder.contactName);

        BaseMessage message = messageItem.message;

        // 为了防止滑动后正在加载图片的view错乱取消之前的长按和点击事件
        holder.imageContent.setOnClickListener(null);

        // Both listeners are cleared before loading, so a failed load leaves no handler from the
        // row's previous item.
        holder.imageContent.setOnLongClickListener(null);

        // 加载图片, 成功后才设置点击和长按事件
        if (!listAdapter.fileLoader.loadImage(holder.imageContent, (FileMessage)message))
        {
            // On failure only a debug log is written. The view stays without tag handlers, so it
            // cannot be tapped or long-pressed.
            LogHelper.logDebug("ChatImageRecvViewFiller", "Set image view failed!");
        }
        else
        {
            // The tag is set before the listeners are attached, and only after loadImage has
            // returned true.
            holder.imageContent.setTag(messageItem);

            holder.imageContent.setOnLongClickListener(new ImageMessageLongClickListener(context, listAdapter));

            // 预览图片
            holder.imageContent.setOnClickListener(new MyImImageContentOnClickListener(context));

        }
    }

    /**
     * 构造函数
     */
    private ChatImageRecvViewFiller()
    {

    }

    /**
     * 获取单例
     * 
     * @return ChatImageRecvViewFiller
     */
    public static ChatImageRecvViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatImageRecvViewFillerHolder is
        // first initialized.
        return ChatImageRecvViewFillerHolder.instance;
    }
}
