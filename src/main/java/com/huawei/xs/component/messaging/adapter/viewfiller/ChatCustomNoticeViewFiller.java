/*
 * Binds a chat-list row that shows a fixed notice. After the date header, it chooses the notice
 * text from the message's thread key and displays it through FaceManager. bind casts its arguments
 * to ChatCustomNoticeViewHolder, MessageItem and MessageListAdapter. One shared instance is served
 * by getInstance through its holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatCustomNoticeViewHolder;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * custom内容显示
 * 
 */
public final class ChatCustomNoticeViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatCustomNoticeViewFiller(final byte marker)
    {
        // The marker is ignored. It gives the holder class a package-level way to reach the
        // private constructor.
        this();
    }

    @Override
    public final void bind(final Context context, final int position, final ListItem item,
            final ViewHolder viewHolder, final MultiTypeAdapter adapter)
    {
        ChatCustomNoticeViewHolder holder = (ChatCustomNoticeViewHolder)viewHolder;

        MessageItem msg = (MessageItem)item;

        MessageListAdapter listAdapter = (MessageListAdapter)adapter;

        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, msg, holder.dateText, listAdapter);

        BaseMessage sms = msg.message;

        // Only the thread key "custom_message_type_add_contact" yields text. A null key or any
        // other key leaves the empty string, which is still set so that a recycled row loses its
        // previous notice.
        String strNotice = "";
        if (sms.getThreadKey() != null
                && sms.getThreadKey().equals("custom_message_type_add_contact"))
        {
            strNotice = context.getResources().getString(
                    ComponentResourceIds.str_messaging_type_custom_add_contact_003_016);
        }

        CharSequence seqNotice = FaceManager.getInstance(context).toFaceText(strNotice, false);
        holder.noticeText.setText(seqNotice);
    }

    /**
     * 构造函数
     */
    private ChatCustomNoticeViewFiller()
    {

    }

    /**
     * Returns the instance that ChatCustomNoticeViewFillerHolder creates once, when the JVM first
     * initializes that class.
     */
    public static ChatCustomNoticeViewFiller getInstance()
    {
        return ChatCustomNoticeViewFillerHolder.instance;
    }
}
