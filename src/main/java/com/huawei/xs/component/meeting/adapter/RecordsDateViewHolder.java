/*
 * Caches the date texts, nested meeting list and divider of one MeetingRecordsAdapter row. It is
 * stored as the row's tag, so a reused row skips findViewById.
 */
package com.huawei.xs.component.meeting.adapter;

import android.view.View;
import android.widget.TextView;

import com.huawei.xs.widget.base.XSWNotScrollListView;

final class RecordsDateViewHolder {
    public TextView yearMonthView;
    public TextView dayView;
    public XSWNotScrollListView meetingList;
    public View dividerView;
    final MeetingRecordsAdapter owner;

    RecordsDateViewHolder(MeetingRecordsAdapter myAdapter) {
        this.owner = myAdapter;
    }
}
