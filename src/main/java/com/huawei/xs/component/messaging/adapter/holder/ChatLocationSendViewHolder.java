/*
 * Binds a sent location row: initViews shows the generic send frame and the location-send section
 * of the shared chat message layout, then caches the map views, the location text, and the
 * progress bar and state icon used while sending. The map ids are the same as in
 * ChatLocationRecvViewHolder.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatLocationSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public RelativeLayout mapLayout;
    public ImageView mapIcon;
    public ImageView sendState;
    public ProgressBar sendProgress;
    public TextView locationText;

    public ChatLocationSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_LOCATION_SEND");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        mapLayout = (RelativeLayout) itemView.findViewById(ResourceIds.layoutMapBackground);
        locationText = (TextView) itemView.findViewById(ResourceIds.tvMapDetailLocation);
        mapIcon = (ImageView) itemView.findViewById(ResourceIds.ivMapLocation);
        // This sending progress bar has its own id, distinct from those of the text and PTT
        // sending holders.
        sendProgress = (ProgressBar) itemView.findViewById(ResourceIds.pbLocationSending);
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
    }
}
