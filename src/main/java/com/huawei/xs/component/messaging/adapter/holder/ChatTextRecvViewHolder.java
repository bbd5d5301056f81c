/*
 * Binds a received text row: initViews shows the generic receive frame and then the section whose
 * id names SMS, and caches the sender's icon and name and the message text. The date, icon and
 * name ids are shared with the other receiving holders.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatTextRecvViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public TextView contactName;
    public TextView messageText;

    public ChatTextRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_IM_RECV");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_sms_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        messageText = (TextView) itemView.findViewById(ResourceIds.tvReceiveMessage);
    }
}
