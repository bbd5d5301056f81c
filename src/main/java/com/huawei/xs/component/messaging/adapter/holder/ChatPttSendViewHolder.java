/*
 * Binds a sent PTT row: initViews shows the generic send frame and the PTT-send section of the
 * shared chat message layout, then caches the clip container, the play icon, the duration, and the
 * progress bar and state icon used while sending. The container, play and duration ids match
 * ChatPttRecvViewHolder.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatPttSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public LinearLayout pttLayout;
    public ProgressBar sendProgress;
    public ImageView playIcon;
    public ImageView sendState;
    public TextView durationText;

    public ChatPttSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_PTT_SEND");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_ptt_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        pttLayout = (LinearLayout) itemView.findViewById(ResourceIds.sendPttMessage);
        playIcon = (ImageView) itemView.findViewById(ResourceIds.ivPTTPlay);
        durationText = (TextView) itemView.findViewById(ResourceIds.tvPTTDuration);
        // This progress bar has its own id, pbPttSending, unlike the text and SMS holders, which
        // share pbImsending.
        sendProgress = (ProgressBar) itemView.findViewById(ResourceIds.pbPttSending);
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
    }
}
