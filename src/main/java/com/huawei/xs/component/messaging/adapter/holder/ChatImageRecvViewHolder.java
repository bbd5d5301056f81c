/*
 * Binds a received image row: initViews shows the generic receive frame and the image section of
 * the shared chat message layout, then caches the sender's icon and name, the image and a cancel
 * control.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatImageRecvViewHolder extends ViewHolder
{
    public ImageView cancelButton;
    public TextView dateText;
    public ImageView contactIcon;
    public TextView contactName;
    public ImageView imageContent;

    public ChatImageRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_IMAGE_RECV");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_image_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        imageContent = (ImageView) itemView.findViewById(ResourceIds.ivReceiveImageContent);
        // The cancel control is cast to ImageView, so the layout must declare it as one or the
        // cast fails.
        cancelButton = (ImageView) itemView.findViewById(ResourceIds.imgbtn_cancel);
    }
}
