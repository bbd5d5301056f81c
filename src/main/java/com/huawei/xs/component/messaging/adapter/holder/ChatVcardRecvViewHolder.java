package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * The view holder for the received vCard of a message list item view in the chat view.<br>
 */
public class ChatVcardRecvViewHolder extends ViewHolder {


    /**
     * The receive info time view.
     */
    public TextView dateView;

    /**
     * The sender icon.
     */
    public ImageView contactIcon;

    /**
     * The sender name.
     */
    public TextView contactName;

    /**
     * The vCard avatar view.
     */
    public ImageView vcardAvatar;

    /**
     * The vCard name view.
     */
    public TextView vcardName;

    /**
     * The vCard number view.
     */
    public TextView vcardNumber;

    /**
     * The group layout.
     */
    public View groupLayout;

    /**
     * Every chat holder uses the same item layout. Only the stubs that initViews turns on make
     * this one a received vCard row.
     */
    public ChatVcardRecvViewHolder(Context context) {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_VCARD_RECV");
    }

    @Override
    public final void initViews() {
        // Both stubs are shown before any lookup. A ViewStub's content exists only once
        // setVisibility(VISIBLE) inflates it, so moving the lookups above these calls can leave
        // the fields null.
        itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);

        itemView.findViewById(ResourceIds.im_item_vcard_receive_group_stub).setVisibility(View.VISIBLE);
        // Every cast assumes the view under that id has the matching type; a mismatch throws
        // ClassCastException here rather than at bind time.
        dateView = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
        vcardAvatar = (ImageView) itemView.findViewById(ResourceIds.ivVCardAvatar);
        vcardName = (TextView) itemView.findViewById(ResourceIds.tvVcardName);
        vcardNumber = (TextView) itemView.findViewById(ResourceIds.tvVCardNumber);
        groupLayout = itemView.findViewById(ResourceIds.linearLayout1);
    }
}
