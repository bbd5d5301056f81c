/*
 * Binds a received PTT row: initViews shows the generic receive frame and the PTT section of the
 * shared chat message layout, then caches the sender views, the clip container, the play icon, the
 * duration and an unread marker.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatPttRecvViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public TextView contactName;
    public ImageView unreadIcon;
    public LinearLayout pttLayout;
    public ImageView playIcon;
    public TextView durationText;

    public ChatPttRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_PTT_RECV");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_ptt_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        // The clip container uses the same id as in ChatPttSendViewHolder and is cast to
        // LinearLayout, so the layout must declare that type.
        pttLayout = (LinearLayout) itemView.findViewById(ResourceIds.sendPttMessage);
        playIcon = (ImageView) itemView.findViewById(ResourceIds.ivPTTPlay);
        durationText = (TextView) itemView.findViewById(ResourceIds.tvPTTDuration);
        unreadIcon = (ImageView) itemView.findViewById(ResourceIds.notReadPtt);
    }
}
