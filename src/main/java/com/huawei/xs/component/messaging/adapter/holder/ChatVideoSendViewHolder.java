package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * The view holder for the local sent video of a message list item view in the chat view.<br>
 */
public class ChatVideoSendViewHolder extends ViewHolder {


    /**
     * The send info time view.
     */
    public TextView dateView;

    /**
     * The sender icon.
     */
    public ImageView contactIcon;

    /**
     * The video thumbnail view.
     */
    public ImageView videoThumbnail;

    /**
     * The sending progress bar.
     */
    public ImageView progressBar;
    /**
     * The video sending progress text.
     */
    public TextView progressText;

    /**
     * The inner background view.
     */
    public TextView innerBackground;

    /**
     * The play button.
     */
    public ImageView playButton;

    /**
     * The video size text view.
     */
    public TextView sizeText;

    /**
     * The video duration text view.
     */
    public TextView timeText;

    /**
     * The video content layout.
     */
    public View videoContentLayout;

    /**
     * The send state.
     */
    public ImageView sendStateIcon;

    /**
     * The progress bar background.
     */
    public View progressBarBackground;


    /**
     * Shares the common message layout; the video send stubs shown in initViews make it a sent
     * video row.
     */
    public ChatVideoSendViewHolder(Context context) {
        super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_VIDEO_SEND");
    }

    @Override
    public final void initViews() {
        // The send stub and video send stub must be shown before the lookups; a ViewStub's
        // children exist only after it inflates.
        itemView.findViewById(ResourceIds.im_item_im_send_vs).setVisibility(View.VISIBLE);

        itemView.findViewById(ResourceIds.im_item_video_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
        contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
        videoThumbnail = (ImageView) itemView.findViewById(ResourceIds.ivSendVideoContent);
        videoContentLayout = itemView.findViewById(ResourceIds.rlSendVideoContent);
        playButton = (ImageView) itemView.findViewById(ResourceIds.ivChatInnerStart);
        // innerBackground is cast to TextView, so the view under this id must be a TextView or a
        // subclass, whatever its name suggests.
        innerBackground = (TextView) itemView.findViewById(ResourceIds.ivInnerBackground);
        sizeText = (TextView) itemView.findViewById(ResourceIds.tvInnerSizeSend);
        timeText = (TextView) itemView.findViewById(ResourceIds.tvInnerTimeSend);
        // Same send state id as the sent vCard holder, so both row types show send state through
        // the same view.
        sendStateIcon = (ImageView) itemView.findViewById(ResourceIds.ivSendState);
        progressText = (TextView) itemView.findViewById(ResourceIds.tvVideoSendProgressValue);
        // The progress image and its background use the same ids as the received video holder;
        // only the progress text id differs.
        progressBar = (ImageView) itemView.findViewById(ResourceIds.iv_video_process);
        progressBarBackground = itemView.findViewById(ResourceIds.iv_video_process_bg);
    }

}
