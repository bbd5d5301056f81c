/*
 * Binds an outgoing SMS row, tagged "TYPE_OUTBOX", on the shared chat message layout. Unlike the
 * other sending holders, initViews shows only the SMS-send section, not the generic send frame,
 * before caching its views.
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

public class ChatSmsSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ProgressBar sendProgress;
    public ImageView sendState;
    public TextView contentText;
    public ImageView contactIcon;

    public ChatSmsSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_OUTBOX");
    }

    @Override
    public final void initViews()
    {
        // The section is made visible before the lookups that depend on it.
        itemView.findViewById(ResourceIds.im_item_sms_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        // The progress, state and content ids are the same ones ChatTextSendViewHolder looks up.
        sendProgress = (ProgressBar) itemView.findViewById(ResourceIds.pbImsending);
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        contentText = (TextView) itemView.findViewById(ResourceIds.tvSMSSendContent);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
    }
}
