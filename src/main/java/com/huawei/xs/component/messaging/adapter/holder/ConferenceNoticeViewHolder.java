package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.meeting.Meeting;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.activity.NoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.ConferenceItem;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.component.messaging.widget.RotateTextView;

/**
 * The view holder for the conference notice of a message list item view in the conversation list view.<br>
 */
public final class ConferenceNoticeViewHolder extends NoticeViewHolder {

	/**
	 * The conference notice item.
	 */
	public ConferenceItem conferenceItem = null;

	/**
	 * The OK button.
	 */
	public Button okButton;

	/**
	 * The conference status label.
	 */
	public RotateTextView statusText;

	/**
	 * The meeting session.
	 */
	public Meeting meetingTimer;

	/**
	 * Constructor for the message item view holder.
	 *
	 * @param context
	 *            The activity context.
	 * @param itemView
	 *            The item view.
	 */
	public ConferenceNoticeViewHolder(Context context, View itemView) {
		super(context, itemView);
	}


	@Override
	public final void initViews() {
		headView = (ImageView) itemView.findViewById(ResourceIds.ivw_notice_head);
		titleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_title);
		timeView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_time);
		subTitleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_sub_title);
		descView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_desc);
		resultView = (TextView) itemView.findViewById(ResourceIds.tvw_result);
		okButton = (Button) itemView.findViewById(ResourceIds.btn_ok);
		contentLayout = (LinearLayout) itemView.findViewById(ResourceIds.ll_center);
		statusText = (RotateTextView) itemView.findViewById(ResourceIds.rotateTextView);
	}

	/**
	 * Rebinds every part of a possibly recycled row. Any branch below that sets nothing keeps the
	 * previous item's state.
	 */
	@Override
	public final void bind(final NotificationItem item, final ActionHandler adapter, final View itemView) {
		this.item = item;
		this.adapter = adapter;
		this.itemView = itemView;

		// Bound items must be ConferenceItem instances; anything else throws ClassCastException
		// here.
		this.conferenceItem = (ConferenceItem) item;

		// title
		switch (conferenceItem.getMsgType()) {
		// Only message types 1 to 4 set a title. Any other type leaves titleView unchanged, which
		// on a recycled row is the previous item's title.
		case 1:
			titleView.setText(ComponentResourceIds.str_messaging_conversation_type_conference_notice_005_003);
			break;
		case 2:
			titleView.setText(ComponentResourceIds.str_messaging_conversation_type_conference_notice_005_004);
			break;
		case 3:
			titleView.setText(ComponentResourceIds.str_messaging_conversation_type_conference_notice_005_005);
			break;
		case 4:
			titleView.setText(ComponentResourceIds.str_messaging_conversation_type_conference_notice_005_006);
			break;
		default:
			break;
		}

		// icon
		headView.setImageResource(DrawableResourceIds.conference_notification);

		// date
		String dateText = MessageUtil.formatSmartDate(context, new java.util.Date(conferenceItem.getTimestamp()));
		timeView.setText(dateText);

		// sub title
		subTitleView.setText(conferenceItem.getContent());

		int conferenceMediaType = conferenceItem.getMediaType();
		// Media types 0 and 4 count as voice; every other value is shown as a video conference.
		boolean isVoiceConference = conferenceMediaType == 0 || conferenceMediaType == 4;

		long startTime = conferenceItem.getStartTime();

		// The end time is start plus length in the same unit. A start of 10:00 plus one hour of
		// milliseconds, 3,600,000, formats as 11:00.
		long endTime = startTime + conferenceItem.getLength();

		String str = null;
		if (isVoiceConference) {
			str = context.getResources().getString(ComponentResourceIds.str_messaging_show_item_title_invite_to_voice_conference);
			// desc
			descView.setText(ComponentResourceIds.str_messaging_show_item_title_invite_to_voice_conference);
		} else {
			str = context.getResources().getString(ComponentResourceIds.str_messaging_show_item_title_invite_to_video_conference);
			// desc
			descView.setText(ComponentResourceIds.str_messaging_show_item_title_invite_to_video_conference);
		}

		// 15 is only the starting capacity; the builder grows to fit the localized text.
		StringBuilder sb = new StringBuilder(15);

		String time1Str = MessageUtil.formatHourMinuteMillis(startTime);
		String time2Str = MessageUtil.formatHourMinuteMillis(endTime);

		// Produces "<invite text>(10:00–11:00)", with an en dash between the two times. This
		// replaces the description set in the branches above.
		sb.append(str).append("(").append(time1Str).append("–").append(time2Str).append(")");

		// desc
		descView.setText(sb.toString());

		// set the conference status
		if (!conferenceItem.isDismissed() && conferenceItem.isActive()) {
			// no button and no status
			okButton.setVisibility(View.GONE);
			// An active, undismissed conference shows neither button nor status. INVISIBLE rather
			// than GONE keeps the status label's space.
			statusText.setVisibility(View.INVISIBLE);
		} else if (conferenceItem.isNeedsRefresh()) {
			// set ended status
			okButton.setVisibility(View.GONE);
			// Checked before isDismissed, so a dismissed item that also needs refresh shows ended,
			// not canceled.
			statusText.setVisibility(View.VISIBLE);
			statusText.setTextColor(context.getResources().getColor(ColorResources.notice_state_red));
			statusText.setText(ComponentResourceIds.str_messaging_notification_ended);
		} else if (conferenceItem.isDismissed()) {
			// set canceled status if the conference has been cancelled
			okButton.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			statusText.setTextColor(context.getResources().getColor(ColorResources.notice_state_red));
			statusText.setText(ComponentResourceIds.str_messaging_notification_canceled);
		} else if (conferenceItem.isJoined()) {
			// Reached only when the conference is not active, not dismissed and needs no refresh,
			// and only here is the join button shown. If isJoined is false too, the last branch
			// hides both the button and the status.
			statusText.setVisibility(View.GONE);
			int mediaType = conferenceItem.getMediaType();
			okButton.setText(ComponentResourceIds.str_base_action_join);
			okButton.setVisibility(View.VISIBLE);
			// The media type is captured now, so the listener keeps this value even if the item
			// changes later.
			okButton.setOnClickListener(new ConferenceEntranceClickListener(this, conferenceItem, mediaType));
		} else {
			okButton.setVisibility(View.GONE);
			statusText.setVisibility(View.GONE);
		}

		// open the meeting detail
		itemView.setOnClickListener(new ConferenceDetailClickListener(this));
	}
}
