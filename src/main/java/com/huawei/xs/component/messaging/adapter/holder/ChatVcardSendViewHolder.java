package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * The view holder for the local sent vCard of a message list item view in the chat view.<br>
 */
public class ChatVcardSendViewHolder extends ViewHolder {


    /**
     * The send info time view.
     */
    public TextView dateView;

    /**
     * The sender icon.
     */
    public ImageView contactIcon;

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
     * The send state.
     */
    public ImageView sendStateIcon;

    /**
     * The sending progress bar.
     */
    public ProgressBar sendProgress;

    /**
     * Same shared item layout as the other chat holders; the send stubs shown in initViews set it
     * apart from the received vCard row.
     */
    public ChatVcardSendViewHolder(Context context) {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_VCARD_SEND");
    }

    @Override
    public final void initViews() {
        // The send stubs are shown first so the views below exist when they are looked up. A
        // ViewStub inflates on setVisibility(VISIBLE), and views inside it cannot be found before
        // that.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);

        itemView.findViewById(ResourceIds.im_item_vcard_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        vcardAvatar = (ImageView) itemView.findViewById(ResourceIds.ivVCardAvatar);
        vcardName = (TextView) itemView.findViewById(ResourceIds.tvVcardName);
        vcardNumber = (TextView) itemView.findViewById(ResourceIds.tvVCardNumber);
        groupLayout = itemView.findViewById(ResourceIds.linearLayout1);

        // Only the send holder looks up a send state icon and progress bar. They come from the
        // same send layout shown above, so they must stay after those visibility calls.
        sendStateIcon = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        sendProgress = (ProgressBar) itemView.findViewById(ResourceIds.pbVcardSending);
    }


}
