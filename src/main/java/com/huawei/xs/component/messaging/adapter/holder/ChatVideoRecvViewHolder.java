package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * The view holder for the received video of a message list item view in the chat view.<br>
 */
public class ChatVideoRecvViewHolder extends ViewHolder {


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
	 * The video thumbnail view.
	 */
	public ImageView videoThumbnail;

	/**
	 * The download progress bar.
	 */

	public ImageView progressBar;
	/**
	 * The progress value text.
	 */
	public TextView progressText;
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
	 * The cancel button.
	 */
	public ImageView cancelButton;

	/**
	 * The cancel view, the same view as the cancel button.
	 */
	public ImageView cancelView;

	/**
	 * The video content layout.
	 */
	public View videoContentLayout;

	/**
	 * The progress bar background.
	 */
	public View progressBarBackground;

	/**
	 * Shares the common message layout; the video receive stubs shown in initViews make it a
	 * received video row.
	 */
	public ChatVideoRecvViewHolder(Context context) {
		super(context, LayoutResources.messaging_item_002_000_000_message, "TYPE_VIDEO_RECV");
	}

	@Override
	public final void initViews() {
		// Stubs are shown before the lookups because a ViewStub's views only exist after
		// setVisibility(VISIBLE) inflates it; reordering would leave the fields null.
		itemView.findViewById(ResourceIds.im_item_group_receive_stub).setVisibility(View.VISIBLE);

		itemView.findViewById(ResourceIds.im_item_video_receive_group_stub).setVisibility(View.VISIBLE);
		dateView = (TextView) itemView.findViewById(ResourceIds.tvIMItemDate);
		contactIcon = (ImageView) itemView.findViewById(ResourceIds.imContactIcon);
		contactName = (TextView) itemView.findViewById(ResourceIds.tvContactName);
		videoThumbnail = (ImageView) itemView.findViewById(ResourceIds.ivReceiveVideoContent);
		videoContentLayout = itemView.findViewById(ResourceIds.rlReceiveVideoContent);
		playButton = (ImageView) itemView.findViewById(ResourceIds.chat_video_start);
		sizeText = (TextView) itemView.findViewById(ResourceIds.tvInnerSize);
		timeText = (TextView) itemView.findViewById(ResourceIds.tvInnerTime);
		cancelButton = (ImageView) itemView.findViewById(ResourceIds.imgbtn_cancel);
        // cancelView and cancelButton are the same object, so a listener or visibility set through
        // either one changes both.
        cancelView = cancelButton;
		progressText = (TextView) itemView.findViewById(ResourceIds.tv_video_progress_value);
		// Despite its name, progressBar is an ImageView. The id must refer to an ImageView or this
		// cast throws, and progress is shown through the image rather than a ProgressBar API.
		progressBar = (ImageView) itemView.findViewById(ResourceIds.iv_video_process);
		progressBarBackground = itemView.findViewById(ResourceIds.iv_video_process_bg);
	}
}
