/*
 * Shows a meeting's message log, one row per MessageBean. createViewHolder looks up the row's
 * views from the getLayoutId layout, and bindView fills them. bindView formats the stored
 * timestamp as a time of day and picks the private or public text view by the message's public
 * flag. It also builds the sender label from the matching format string. updateMessages replaces
 * the contents of the list given to the constructor in place and then requests a redraw.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的会议 - 日志
 * 
 */
public final class MeetingMessageAdapter extends BaseViewAdapter {

    private Context context;

    /**
     * The list is mutated in place by updateMessages, so any caller holding the same list sees its
     * contents change. A null list gives a zero count, but clear() on it would throw.
     */
    private List messages;

    public MeetingMessageAdapter(Context applicationContext, List messages) {
        this.context = applicationContext;
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        return this.messages == null ? 0: this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final void bindView(int position, View convertView, ViewGroup parent, ViewHolder holder) {

        // 消息
        MessageBean message = (MessageBean) getItem(position);
        String senderName;

        MessageLogViewHolder logViewHolder = (MessageLogViewHolder) holder;
        // The receive time is stored as GMT text; the row shows it in local time.
        Date data = StringUtil.strToDate(message.getDate(), "yyyy-MM-dd HH:mm:ss z");
        // No zone is set on this formatter, so it prints in the device's default zone and drops
        // the date. For example, 08:00:00 GMT shows as 16:00:00 on a UTC+8 device.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        logViewHolder.sendTime.setText(format.format(data));
        // Exactly one of the two message views is made visible on each bind, so a reused row never
        // shows both the private and the public text.
        if (!message.getPublic()) {
            senderName = String.format(context.getResources().getString(ComponentResourceIds.str_meeting_message_say_to_me),
                ContactInfoUtil.getDisplayName(message.getSenderName(), message.getSenderName()));
            logViewHolder.privateMessage.setText(message.getMessage());
            logViewHolder.receivedMessage.setVisibility(View.GONE);
            logViewHolder.privateMessage.setVisibility(View.VISIBLE);
        } else {
            senderName = String.format(context.getResources().getString(ComponentResourceIds.str_meeting_message_say),
                ContactInfoUtil.getDisplayName(message.getSenderName(), message.getSenderName()));
            logViewHolder.receivedMessage.setText(message.getMessage());
            logViewHolder.receivedMessage.setVisibility(View.VISIBLE);
            logViewHolder.privateMessage.setVisibility(View.GONE);
        }

        logViewHolder.senderName.setText(senderName);

    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_item_002_message_log;
    }

    @Override
    protected final ViewHolder createViewHolder(View view) {

        MessageLogViewHolder messageLogViewHolder = new MessageLogViewHolder(this);

        messageLogViewHolder.container = (RelativeLayout) view.findViewById(ResourceIds.rlMeetingLogView);
        messageLogViewHolder.receivedMessage = (TextView) view.findViewById(ResourceIds.tvReceivedMeetingMessage);
        messageLogViewHolder.privateMessage = (TextView) view.findViewById(ResourceIds.tvReceivedPrivateMeetingMessage);
        messageLogViewHolder.sendTime = (TextView) view.findViewById(ResourceIds.tvSendTime);
        messageLogViewHolder.senderName = (TextView) view.findViewById(ResourceIds.tvMessageSender);

        return messageLogViewHolder;
    }

    @Override
    protected final Context getContext() {
        return this.context;
    }

    /**
     * 更新消息
     * 
     * @param messages
     */
    public final void updateMessages(List messages) {
        // Replaces contents in place rather than swapping the reference, so the adapter keeps the
        // list it was built with. notifyDataSetChanged then makes the list view query getCount
        // again and rebind its rows.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

}
