/*
 * Holds the container, message, sender and time views of one log row.
 * MeetingMessageAdapter.createViewHolder creates and fills it, and bindView casts it back.
 */
package com.huawei.xs.component.meeting.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

/**
 * 我的会议日志消息
 */
public final class MessageLogViewHolder extends ViewHolder {
    public RelativeLayout container;
    public TextView receivedMessage;
    public TextView privateMessage;
    public TextView senderName;
    public TextView sendTime;
    final MeetingMessageAdapter myAdapter;

    public MessageLogViewHolder(MeetingMessageAdapter adapter) {
        super(adapter);
        this.myAdapter = adapter;
    }
}
