/*
 * Binds a sent-image row. Shared helpers fill the date header, the user's own head image and the
 * send state with its progress image and value. The adapter's fileLoader then loads the picture
 * into imageContent. Preview and long-press handlers are attached only when that load succeeds.
 * One instance is shared through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatImageSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.ImageMessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImImageContentOnClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * 发送图片信息写入类 
 * 
 */
public final class ChatImageSendViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatImageSendViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatImageSendViewFillerHolder reach the private
        // constructor.
        this();
    }

    /**
     * 
     * bind
     * 
     * @param context 上下文
     * @param position 位置
     * @param item 消息
     * @param viewHolder 视图
     * @param adapter 适配器
     * @see com.huawei.xs.widget.base.frame.ItemBinder#bind(android.content.Context, int,
     *      com.huawei.xs.widget.base.frame.ListItem, com.huawei.xs.widget.base.frame.ViewHolder,
     *      com.huawei.xs.widget.base.frame.MultiTypeAdapter)
     */
    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        // The item's message is cast to FileMessage below, so this binder must only receive file
        // messages.
        ChatImageSendViewHolder holder = (ChatImageSendViewHolder)viewHolder;
        MessageItem messageItem = (MessageItem)item;
        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        DateHeaderFiller.fillDateHeader(context, position, messageItem, holder.dateText, listAdapter);

        // 发送方信息写入
        ImSendHeadFiller.fillSendHead(context, holder.contactIcon);

        // 状态信息写入
        ImBubbleViewFiller.updateImageState(context, messageItem, holder.sendState, holder.progressImage,
                holder.progressValue, null);

        // updateImageState above received the progress image and progress value, and null as its
        // last argument, before this cast.
        FileMessage fileMsg = (FileMessage)messageItem.message;

        // 为了防止滑动后正在加载图片的view错乱取消之前的长按和点击事件
        holder.imageContent.setOnClickListener(null);

        // Clearing both listeners before loading means a failed load leaves the view without
        // handlers from a recycled row's previous item.
        holder.imageContent.setOnLongClickListener(null);

        // 图片文件处理
        if (listAdapter.fileLoader.loadImage(holder.imageContent, fileMsg))
        {
            // When loadImage returns false, nothing is logged and the view keeps no tag handlers.
            // Only this success branch makes the image tappable.
            holder.imageContent.setTag(messageItem);

            // 预览图片
            holder.imageContent.setOnClickListener(new MyImImageContentOnClickListener(context));

            holder.imageContent.setOnLongClickListener(new ImageMessageLongClickListener(context, listAdapter));
        }
    }

    /**
     * 构造函数
     */
    private ChatImageSendViewFiller()
    {

    }

    /**
     * 获得单例
     * 
     * @return ChatImageSendViewFiller
     */
    public static ChatImageSendViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatImageSendViewFillerHolder is
        // first initialized.
        return ChatImageSendViewFillerHolder.instance;
    }
}
