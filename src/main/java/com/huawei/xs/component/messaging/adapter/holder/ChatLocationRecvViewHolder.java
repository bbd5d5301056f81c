/*
 * Binds a received location row: initViews shows the generic receive frame and the location
 * section of the shared chat message layout, then caches the sender's icon and name, the map
 * container, the map icon and the location text.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatLocationRecvViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    public TextView contactName;
    public RelativeLayout mapLayout;
    public ImageView mapIcon;
    public TextView locationText;

    public ChatLocationRecvViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_LOCATION_RECV");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_geo_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        // The map container is cast to RelativeLayout, so the layout must declare that exact type
        // or ClassCastException is thrown; ChatLocationSendViewHolder uses the same id and cast.
        mapLayout = (RelativeLayout) itemView.findViewById(ResourceIds.layoutMapBackground);
        locationText = (TextView) itemView.findViewById(ResourceIds.tvMapDetailLocation);
        mapIcon = (ImageView) itemView.findViewById(ResourceIds.ivMapLocation);
    }
}
