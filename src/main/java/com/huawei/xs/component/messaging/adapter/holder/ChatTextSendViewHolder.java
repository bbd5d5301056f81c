/*
 * Binds a sent text row: initViews shows the generic send frame and the text-send section of the
 * shared chat message layout, then caches the date, sending progress, send state, message text and
 * contact icon.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatTextSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ProgressBar sendProgress;
    public ImageView sendState;
    public TextView contentText;
    public ImageView contactIcon;

    public ChatTextSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_IM_SEND");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_im_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        sendProgress = (ProgressBar) itemView.findViewById(ResourceIds.pbImsending);
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        // The message text uses the same id as in ChatSmsSendViewHolder, so code that fills one
        // can fill the other.
        contentText = (TextView) itemView.findViewById(ResourceIds.tvSMSSendContent);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
    }
}
