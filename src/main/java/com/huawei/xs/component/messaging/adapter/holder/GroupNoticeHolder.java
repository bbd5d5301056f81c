/*
 * Fills one row of the notification list for a group or contact notice and wires its taps to
 * listener classes that send intents to the row's ActionHandler. bind gets a notice info either
 * from a ContactItem or by parsing the item's message. It then sets the title, time, subtitle,
 * avatar and description, and shows either the agree button or the result text. The listeners read
 * the message, info, adapter and context fields only when a tap arrives, so they act on whatever
 * the latest bind left there.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.component.base.itf.messaging.Notifier;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.messaging.activity.NoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.ContactItem;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.ResourceUtil;

public final class GroupNoticeHolder extends NoticeViewHolder {
    public Button agreeButton;
    Notifier notificationService;
    /**
     * Message of the last bound item; AgreeClickListener and GroupChatClickListener put it in
     * their intents.
     */
    public BaseMessage message = null;

    public GroupNoticeHolder(Context context, View v) {
        super(context, v);
        notificationService = new NotificationService(context);
    }

    /**
     * Looks up the row views by id; bind writes to these fields, so they must be set before bind
     * runs.
     */
    @Override
    public final void initViews() {
        headView = (ImageView) itemView.findViewById(ResourceIds.ivw_notice_head);
        titleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_title);
        timeView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_time);
        subTitleView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_sub_title);
        descView = (TextView) itemView.findViewById(ResourceIds.tvw_notice_desc);
        resultView = (TextView) itemView.findViewById(ResourceIds.tvw_result);
        agreeButton = (Button) itemView.findViewById(ResourceIds.btn_ok);
        contentLayout = (LinearLayout) itemView.findViewById(ResourceIds.ll_center);
    }

    @Override
    public final void bind(NotificationItem item, ActionHandler adapter, View itemView) {
        message = item.getMessage();
        this.adapter = adapter;
        this.itemView = itemView;

        // A ContactItem brings its own info and shows its display id. Other items are parsed from
        // the message, and a positive status is passed to setText(int), so it is used as a string
        // resource id rather than shown as a number.
        if (item instanceof ContactItem) {
            info = ((ContactItem) item).getMessageData();
            subTitleView.setText(((ContactItem) item).getDisplayId());
        } else {
            parseInfo(this.message);
            if (info.getStatus() > 0) {
                subTitleView.setText(info.getStatus());
            } else {
            subTitleView.setText(info.getRecipient());
            }
        }

        // Display text resolved from the info's avatar url field; this is the name inserted into
        // the temp-group subtitle and into the description below.
        String avatarUrl = ContactInfoUtil.getDisplayName(info.getAvatarUrl());
        // For a temp group this replaces the subtitle set above with the group-chat suffix string
        // formatted with that text.
        if (NotificationInfo.TYPE_TEMP_GROUP.equals(info.getTitle())) {
            subTitleView.setText(context.getString(ComponentResourceIds.str_messaging_group_chat_Suffix,
                    avatarUrl));
        }

        String description;
        int strId;
        description = MessageUtil.formatRelativeDateMillis(context, info.getTimestamp());
        // The title comes from a string resource named by the content; when the content is empty,
        // the count is used directly as a resource id. A non-positive id in either case falls back
        // to the default notification title, e.g. empty content and count 0 give the default
        // title.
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
        if (NotificationInfo.TYPE_TEMP_GROUP.equals(info.getTitle())) {
            int resourceId = DrawableResourceIds.main_002_casual_conversation;
            if (headView != null && resourceId > 0) {
                headView.setImageResource(resourceId);
            }
        } else {
            headView.setImageResource(DrawableResourceIds.main_002_group_avatar);
        }
        timeView.setText(description);

        // The sender text may be a string resource name; group names are put in front of or into it.
        StringBuffer buffer = new StringBuffer();
        String descText;
        // Cases: no sender gives empty text, and a sender that names no resource is shown raw. A
        // resource with no avatar url is shown as it is. Otherwise TYPE_GROUP puts the display
        // text in front, TYPE_TEMP_GROUP formats it into the resource, and any other title keeps
        // the plain resource text.
        if (info != null) {
            if (info.getSender() == null || info.getSender().length() <= 0) {
                descText = buffer.toString();
            } else {
                int senderStrId = ResourceUtil.getStringId(context, info.getSender());
                if (senderStrId <= 0) {
                    descText = info.getSender();
                } else {
                    buffer.append(context.getString(senderStrId));
                    if (info.getAvatarUrl() == null || info.getAvatarUrl().length() <= 0) {
                        descText = buffer.toString();
                    } else {
                        if (info.getAvatarUrl() != null) {
                            if (NotificationInfo.TYPE_GROUP.equals(info.getTitle())) {
                                // Clears the resource text appended above so it is not repeated
                                // after the display text.
                                buffer.setLength(0);
                                buffer.append(avatarUrl == null ? "" : avatarUrl);
                                buffer.append(context.getString(senderStrId));
                            } else if (NotificationInfo.TYPE_TEMP_GROUP.equals(info.getTitle())) {
                                buffer.setLength(0);
                                // This one resource is used without formatting arguments.
                                if (ComponentResourceIds.str_messaging_group_chat_show_delete_008_008 == senderStrId) {
                                    buffer.append(context.getString(senderStrId));
                                } else {
                                    buffer.append(context.getString(senderStrId, avatarUrl == null ? "" : avatarUrl));
                                }
                            }
                        }
                        descText = buffer.toString();
                    }
                }
            }
        } else {
            descText = buffer.toString();
        }
        descView.setText(descText);

        // An unconsumed ContactItem shows an enabled agree button. It is re-enabled here because
        // AgreeClickListener disables it on tap and the same views may be bound again.
        if (item instanceof ContactItem && !((ContactItem) item).isConsumed()) {
            agreeButton.setVisibility(View.VISIBLE);
            agreeButton.setEnabled(true);
            resultView.setVisibility(View.GONE);
            agreeButton.setText(ComponentResourceIds.str_messaging_notification_agree);
            agreeButton.setOnClickListener(new AgreeClickListener(this));
            this.itemView.setOnClickListener(new GroupChatClickListener(this));
        } else {
            agreeButton.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            StringBuffer resultBuffer = new StringBuffer();
            String resultText;
            if (info == null) {
                resultText = resultBuffer.toString();
            } else if (info.getNumber() != null && info.getNumber().length() > 0) {
                int resultStrId = ResourceUtil.getStringId(context, info.getNumber());
                if (resultStrId > 0) {
                    resultBuffer.append(context.getString(resultStrId));
                } else {
                    resultBuffer.append(info.getNumber());
                }
                resultText = resultBuffer.toString();
            } else {
                resultText = resultBuffer.toString();
            }
            resultView.setText(resultText);
            this.itemView.setOnClickListener(new GroupDetailClickListener(this));
        }
        // The avatar tap goes to GroupAvatarClickListener in both states.
        headView.setOnClickListener(new GroupAvatarClickListener(this));
    }

}
