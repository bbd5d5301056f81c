/*
 * Fills an enterprise announcement row in the conversation list. initViews() looks up the row's
 * child views, then bind() sets the title, icon and date, parses a sub title and description from
 * the message subject, and wires click handlers. The message is kept in a public field so
 * AnnouncementDetailClickListener can forward it with the shown texts. The head icon's listener
 * only re-fires the row's click, so both lead to the same detail action.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.activity.NoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.MessageUtil;

/**
 * The view holder for the enterprise announcement notice of a message list item view in the conversation list view.<br>
 */
public final class AnnouncementViewHolder extends NoticeViewHolder {

	/**
	 * The message.
	 */
	public BaseMessage message = null;

	/**
	 * The OK button.
	 */
	private Button okButton;

	/**
	 * Constructor for the message item view holder.
	 *
	 * @param context
	 *            The activity context.
	 * @param itemView
	 *            The item view.
	 */
	public AnnouncementViewHolder(Context context, View itemView) {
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
	}


	@Override
	public final void bind(final NotificationItem item, final ActionHandler adapter, final View itemView) {

		// These fields are overwritten on every bind because the holder is reused for different
		// rows; the click listeners read them later.
		this.message = item.getMessage();
		this.adapter = adapter;
		this.itemView = itemView;

		BaseMessage message = item.getMessage();

		// title
		titleView.setText(ComponentResourceIds.str_notification_enterprise_announcement);

		// icon
		headView.setImageResource(DrawableResourceIds.main_002_group_sys_announcement);

		// date
		String dateText = MessageUtil.formatSmartDate(context, new java.util.Date(message.getDate()));
		timeView.setText(dateText);

		String subTitleContent = null;
		String subTitleContentSuffixStr = "";
		String content = "";
		String subContent = message.getSubject();
		// the announcement text is wrapped in <text></text>
		if(!TextUtils.isEmpty(subContent)) {
		    String textString = "text";
            int beginIndex = subContent.indexOf("<" + textString + ">");
            int endIndex = subContent.indexOf("</" + textString + ">");
            if((beginIndex >= 0) && (endIndex >= 0)){
                // Takes the text between the first <text> and the first </text>; the extra 2 skips
                // the angle brackets, so subject "<text>A:B</text>" gives "A:B". Without both tags
                // the content stays empty.
                content = subContent.substring(beginIndex + textString.length() + 2, endIndex);
            }
        }
		
		if(null != message.getContact().getDisplayName() && !message.getContact().getDisplayName().equals("")){
			subTitleContentSuffixStr = "\u3010" + message.getContact().getDisplayName() + "\u3011";
		}
		
		subTitleContent = content.split(":")[0];
		subTitleContent += subTitleContentSuffixStr;
		// The description is everything after the first colon; with no colon indexOf gives -1, so
		// the whole content appears in both views.
		String str = content.substring(content.indexOf(':') + 1);

		// sub title
		subTitleView.setText(subTitleContent);

		// desc
		descView.setText(str);

		// there is no button.
		okButton.setVisibility(View.GONE);

		// there is no result.
		resultView.setVisibility(View.GONE);

		// The listener reads this holder's views and message when tapped, not when created.
		itemView.setOnClickListener(new AnnouncementDetailClickListener(this));

		headView.setOnClickListener(new PerformClickListener(this, itemView));
	}
}
