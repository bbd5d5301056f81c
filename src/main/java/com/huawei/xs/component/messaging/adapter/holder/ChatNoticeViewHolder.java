/*
 * Binds a notice row from the shared chat message layout: initViews shows the notice section and
 * caches its date and notice text views. ChatCustomNoticeViewHolder uses the same tag and lookups.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatNoticeViewHolder extends ViewHolder
{
    public TextView dateText;
    public TextView noticeText;

    public ChatNoticeViewHolder(Context context)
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
