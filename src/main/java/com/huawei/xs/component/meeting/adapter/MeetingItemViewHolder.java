/*
 * Keeps the type icon, title, time, convener and attend views of one meeting row.
 * MeetingListAdapter.getView stores it as the row's tag, so a reused row skips the findViewById
 * calls.
 */
package com.huawei.xs.component.meeting.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 会议内容项视图
 */
final class MeetingItemViewHolder {
    public ImageView typeIcon;
    public TextView titleView;
    public TextView timeAreaView;
    public TextView convenerView;
    public TextView attendButton;
    final MeetingListAdapter owner;

    MeetingItemViewHolder(MeetingListAdapter myAdapter) {
        this.owner = myAdapter;
    }
}
