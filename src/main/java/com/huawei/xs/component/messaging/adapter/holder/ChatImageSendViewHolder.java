/*
 * Binds a sent image row: initViews shows the generic send frame and the image-send section of the
 * shared chat message layout, then caches the image, progress and send-state views.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class ChatImageSendViewHolder extends ViewHolder
{
    public TextView dateText;
    public ImageView contactIcon;
    /**
     * Progress is drawn with an ImageView and a text value over a background view, not with a
     * ProgressBar.
     */
    public ImageView progressImage;
    public TextView progressValue;
    public ImageView imageContent;
    public ImageView sendState;
    public View progressBackground;

    public ChatImageSendViewHolder(Context context)
    {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_IMAGE_SEND");
    }

    @Override
    public final void initViews()
    {
        // Both sections are made visible before the lookups that depend on them.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);
        itemView.findViewById(ResourceIds.im_item_image_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        imageContent = (ImageView) itemView.findViewById(ResourceIds.ivSendImageContent);
        progressImage = (ImageView) itemView.findViewById(ResourceIds.pbImageSend);
        progressValue = (TextView) itemView.findViewById(ResourceIds.tvImageSendProgressValue);
        sendState = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        // Taken without a cast, so any view type in the layout fits.
        progressBackground = itemView.findViewById(ResourceIds.iv_content_process_bg);
    }
}
