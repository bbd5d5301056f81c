/*
 * Fills one row of the notification list for an update notice from the message parsed in bind, and
 * wires the update button to UpdateAgreeClickListener. The title, time and subtitle follow the
 * same resource rules as GroupNoticeHolder. buildDescription supplies both the row's description
 * and the NewVersionDesc extra sent when the user agrees.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.activity.NoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.ResourceUtil;

public final class UpdateNoticeHolder extends NoticeViewHolder {
    public Button agreeButton;

    public BaseMessage message = null;

    public UpdateNoticeHolder(Context context, View v) {
        super(context, v);
    }

    @Override
    public final void initViews() {
        headView = (ImageView) itemView.findViewById(ResourceIds.ivw_notice_head);
        titleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_title);
        timeView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_time);
        subTitleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_sub_title);
        descView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_desc);
        resultView = (TextView) itemView.findViewById(ResourceIds.tvw_result);
        agreeButton = (Button) itemView.findViewById(ResourceIds.btn_ok);
    }

    @Override
    public final void bind(NotificationItem item, ActionHandler adapter, View itemView) {
        message = item.getMessage();
        this.adapter = adapter;

        // parseInfo runs before any read of info; unlike GroupNoticeHolder there is no ContactItem
        // path.
        parseInfo(message);

        this.itemView = itemView;
        String description = null;
        int strId = 0;
        description = MessageUtil.formatRelativeDateMillis(context, info.getTimestamp());
        // Content names a string resource; when it is empty the count is used as the resource id,
        // and a non-positive id gives the default title.
        if (null != info.getContent() && info.getContent().length() > 0) {
            strId = ResourceUtil.getStringId(context, info.getContent());
        } else {
            strId = info.getCount();
        }
        if (strId > 0) {
            titleView.setText(strId);
        } else {
            titleView.setText(ComponentResourceIds.str_notification_groups_notification_001_003);
        }
        timeView.setText(description);
        // A positive status goes to setText(int) and is read as a string resource id; otherwise
        // the recipient text is shown.
        if (info.getStatus() > 0) {
            subTitleView.setText(info.getStatus());
        } else {
            subTitleView.setText(info.getRecipient());
        }

        descView.setText(buildDescription());
        // When isRead() is true the update button is shown and re-enabled, because
        // UpdateAgreeClickListener disables it on tap. Otherwise the result view shows the number
        // field as raw text.
        if (info.isRead()) {
            agreeButton.setVisibility(View.VISIBLE);
            agreeButton.setEnabled(true);
            resultView.setVisibility(View.GONE);
            agreeButton.setText(ComponentResourceIds.str_setting_check_update_confirm_update_new_version_003_003);
            agreeButton.setOnClickListener(new UpdateAgreeClickListener(this));
            itemView.setOnClickListener(new UpdateDetailClickListener(this));
        } else {
            resultView.setVisibility(View.VISIBLE);
            agreeButton.setVisibility(View.GONE);
            resultView.setText(info.getNumber());
        }
    }

    /**
     * Returns the sender text, or an empty string when info or the sender is null or empty.
     */
    final String buildDescription() {
        StringBuffer buffer = new StringBuffer();
        if (info == null) {
            return buffer.toString();
        }

        if ((info.getSender() != null) && (info.getSender().length() > 0)) {
            buffer.append(info.getSender());
        }

        return buffer.toString();
    }
}
