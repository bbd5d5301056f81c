/*
 * Binds a received-location row. Shared helpers fill the date header, the sender's head and the
 * status text. Tap and long-press handlers are then attached to the map area on every bind, unlike
 * the file and image binders, which attach them conditionally. The address text comes from one of
 * two message types, chosen by MessageUtil.hasLocationAccuracy. One instance is shared through its
 * holder class.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.TextMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatLocationRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MessageLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImLocationContentOnClickListener;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * 接收位置信息写入 
 * 
 */
public final class ChatLocationRecvViewFiller implements ItemBinder
{
    /**
     * 供单例持有类创建实例
     */
    ChatLocationRecvViewFiller(final byte marker)
    {
        // The marker is ignored. It lets ChatLocationRecvViewFillerHolder reach the private
        // constructor.
        this();
    }

    @Override
    public final void bind(final Context context, final int position, final ListItem item, final ViewHolder viewHolder,
            final MultiTypeAdapter adapter)
    {
        // Each cast throws ClassCastException if this binder is paired with a different holder,
        // item or adapter type.
        ChatLocationRecvViewHolder holder = (ChatLocationRecvViewHolder)viewHolder;
        MessageItem msg = (MessageItem)item;
        MessageListAdapter listAdapter = (MessageListAdapter)adapter;
        
        // 写入时间
        DateHeaderFiller.fillDateHeader(context, position, msg, holder.dateText, listAdapter);

        // 接收方信息写入
        ImRecvHeadFiller.fillRecvHead(context, msg, holder.contactIcon, listAdapter);

        // 状态信息写入
        ImStatusTextFiller.fillStatusText(msg, holder.contactName);
        
        BaseMessage sms = msg.message;

        // 点击打开位置
        holder.mapLayout.setTag(msg);
        // A new listener is created on each bind and replaces the one from a recycled row's
        // previous message. The tag is set just before it.
        holder.mapLayout.setOnClickListener(new MyImLocationContentOnClickListener(context));

        // 长按
        holder.mapLayout.setOnLongClickListener(new MessageLongClickListener(context, listAdapter));

        // 写入地址说明
        if (MessageUtil.hasLocationAccuracy(sms))
        {
            // When hasLocationAccuracy returns true, the message is cast to TextMessage and its
            // subject is used as the address. Any other type here would throw ClassCastException.
            TextMessage tmpTxtMsg = (TextMessage)sms;
            String strAddr = tmpTxtMsg.getSubject();
            // A null or empty subject sets "" explicitly, so a recycled row does not keep an
            // earlier address.
            if (TextUtils.isEmpty(strAddr))
            {
                holder.locationText.setText("");
            }
            else
            {
                holder.locationText.setText(strAddr);
            }
        }
        else
        {
            // Otherwise the message is cast to LocationMessage, and its subtitle is used as the
            // address.
            LocationMessage locationMsg = (LocationMessage)sms;
            // An empty or null subtitle likewise writes "", so the text view never keeps a
            // previous row's address.
            if (TextUtils.isEmpty(locationMsg.getSubTitle()))
            {
                holder.locationText.setText("");
            }
            else
            {
                holder.locationText.setText(locationMsg.getSubTitle());
            }
        }
    }

    /**
     * 构造函数
     */
    private ChatLocationRecvViewFiller()
    {

    }

    /**
     * 获得单例
     * 
     * @return ChatLocationRecvViewFiller
     */
    public static ChatLocationRecvViewFiller getInstance()
    {
        // Returns the single instance that the JVM creates when ChatLocationRecvViewFillerHolder
        // is first initialized.
        return ChatLocationRecvViewFillerHolder.instance;
    }
}
