/*
 * Binds the call-log entry of the message layout that every chat holder here shares. The
 * constructor passes that layout and the tag "callLog" to the base ViewHolder, and initViews shows
 * the call-log section and caches its child views in public fields.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatCallLogViewHolder extends ViewHolder
{
    public ImageView callLogImage;
    public TextView dateText;
    public ImageView contactIcon;
    public TextView numberText;
    public View relayView;
    public TextView timeText;

    public ChatCallLogViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "callLog");
    }

    @Override
    public final void initViews()
    {
        // Shown before the lookups below, which search for views inside this section.
        itemView.findViewById(ResourceIds.im_item_call_log_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        numberText = (TextView) itemView.findViewById(ResourceIds.callLogNumber);
        timeText = (TextView) itemView.findViewById(ResourceIds.callLogTime);
        callLogImage = (ImageView) itemView.findViewById(ResourceIds.callLogImage);
        // Taken without a cast, so any view type in the layout fits.
        relayView = itemView.findViewById(ResourceIds.relay);
    }
}
