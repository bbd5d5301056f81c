/*
 * Lists meeting records grouped by date. Each row shows a MeetingDetail's title and description as
 * year-month and day. It also embeds a non-scrolling list whose MeetingListAdapter is built from
 * the record's participants and the frame set through setFrame. setItems swaps the backing list
 * without notifying, so the caller has to call notifyDataSetChanged for the change to show.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.widget.base.XSWNotScrollListView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class MeetingRecordsAdapter extends BaseAdapter {

    /**
     * Maps each record key to the MeetingListAdapter last built for it; every bind overwrites that
     * key's entry.
     */
    private HashMap presenterCache = null;
    ArrayList items;
    /**
     * Read at bind time and passed into each new MeetingListAdapter, so setFrame affects only rows
     * bound after the call.
     */
    IntentListener frame;
    Context context;

    public MeetingRecordsAdapter(Context context, ArrayList list) {
        this.presenterCache = new HashMap();
        this.context = context;
        this.items = list;
    }

    public final void setFrame(IntentListener frame) {
        this.frame = frame;
    }

    public final void setItems(ArrayList listCache) {
        this.items = listCache;
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getRecord(position);
    }

    public final MeetingDetail getRecord(int position) {
        // A null list gives null; a position outside a non-null list throws from ArrayList.get.
        return (MeetingDetail) (this.items == null ? null : (MeetingDetail) this.items.get(position));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        RecordsDateViewHolder viewHolder;

        if (convertView == null) {

            viewHolder = new RecordsDateViewHolder(this);

            convertView = LayoutInflater.from(this.context).inflate(
                com.huawei.xs.component.LayoutResources.meeting_xsp_records_list_item_layout, null);

            viewHolder.yearMonthView = (TextView) convertView.findViewById(ResourceIds.tv_year_and_month);
            viewHolder.dayView = (TextView) convertView.findViewById(ResourceIds.tv_day);
            viewHolder.meetingList = (XSWNotScrollListView) convertView.findViewById(ResourceIds.lv_meetings);
            viewHolder.dividerView = convertView.findViewById(ResourceIds.v_divide_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecordsDateViewHolder) convertView.getTag();
        }

        final MeetingDetail record = this.getRecord(position);
        if (record != null) {
            // 日期
            viewHolder.yearMonthView.setText(record.getTitle());

            // 日
            viewHolder.dayView.setText(record.getDescription());

            // 分界线
            viewHolder.dividerView.setVisibility(View.GONE);
            // The divider is hidden first because the row view may come from another position.
            // Only the last row shows it, e.g. position 4 when there are five records.
            if (position == this.getCount() - 1) {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            // 会议列表
            this.presenterCache.put(record.getKey(), new MeetingListAdapter(this.context, record.getParticipants(),this.frame));
            MeetingListAdapter listAdapter = (MeetingListAdapter) this.presenterCache.get(record.getKey());

            viewHolder.meetingList.setAdapter(listAdapter);

        }
        return convertView;
    }
}
