/*
 * Binds a notice row from the shared chat message layout, showing the notice section and caching
 * its date and text views. Tag, layout and lookups match ChatNoticeViewHolder exactly, so both
 * produce the same row.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatCustomNoticeViewHolder extends ViewHolder
{
    public TextView dateText;
    public TextView noticeText;

    public ChatCustomNoticeViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_NOTICE");
    }

    @Override
    public final void initViews()
    {
        // The section is made visible before its text view is looked up.
        itemView.findViewById(ResourceIds.im_item_chat_notice_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        noticeText = (TextView) itemView.findViewById(ResourceIds.tvNoticeMessage);
    }
}
