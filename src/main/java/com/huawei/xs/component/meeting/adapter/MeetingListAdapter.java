/*
 * Lists the meetings of one schedule day. getView inflates a row once and caches its child views
 * in a MeetingItemViewHolder stored as the view tag. It then rebinds title, time range, convener
 * and attend state from the UCMeeting at that position. Each bind attaches new
 * AttendButtonClickListener and MeetingItemClickListener objects that read the package-private
 * frame and forward intents to it, so row taps reach the caller without the adapter handling them.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;

/**
 * 日程列表中会议列表适配器
 */
public final class MeetingListAdapter extends BaseAdapter {

    /**
     * Raw list whose elements getMeeting casts to UCMeeting. A null list gives a count of zero,
     * but an element of another type throws ClassCastException when its row is drawn.
     */
    private ArrayList items = null;

    /**
     * Owner label plus one space, resolved once in the constructor and prefixed to every convener
     * name.
     */
    private String ownerPrefix;

    private Context context;

    /**
     * 回调
     */
    IntentListener frame;

    public MeetingListAdapter(Context context, ArrayList items, IntentListener frame) {
        this.context = context;
        this.frame = frame;
        this.items = items;
        // Called once per adapter construction, before any row is bound.
        MeetingHelper.refreshMySelf();
        this.ownerPrefix = this.context.getString(ComponentResourceIds.str_meeting_ower) + " ";
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getMeeting(position);
    }

    private UCMeeting getMeeting(int position) {
        return (UCMeeting) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        MeetingItemViewHolder viewHolder;

        // Inflation and view lookups happen only when no reusable view is passed in; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {

            viewHolder = new MeetingItemViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(
                com.huawei.xs.component.LayoutResources.meeting_xsp_records_list_item_right_layout, null);

            viewHolder.typeIcon = (ImageView) convertView.findViewById(ResourceIds.iv_meeting_type_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(ResourceIds.tv_meeting_title);
            viewHolder.timeAreaView = (TextView) convertView.findViewById(ResourceIds.tv_meeting_time_area);
            viewHolder.convenerView = (TextView) convertView.findViewById(ResourceIds.tv_meeting_convener);
            viewHolder.attendButton = (TextView) convertView.findViewById(ResourceIds.btn_attend_meeting);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MeetingItemViewHolder) convertView.getTag();
        }

        UCMeeting meeting = this.getMeeting(position);
        // A null entry skips binding, so a reused row keeps the texts and listeners it last had.
        if (meeting != null) {
            // 瞬时会议和预约会议的区别名称
            String instantConefrence = this.context.getResources().getString(
                ComponentResourceIds.str_meeting_instant_conerefence);
            String title = MeetingHelper.resolveDisplayName(meeting.getTitle(), instantConefrence);
            viewHolder.titleView.setText(title);

            // 时间时长
            viewHolder.timeAreaView.setText(meeting.getTimeRange());

            // 联系人
            viewHolder.convenerView.setText(this.ownerPrefix
                + MeetingHelper.resolveContactLabel(meeting.getConvener()));

            // 出席图片
            if (meeting.isAttendable()) {
                viewHolder.attendButton.setVisibility(View.VISIBLE);
                // Attendable meetings use the meeting type unchanged as the image level; otherwise
                // 8 is OR-ed in. For example, type 1 gives level 1 when attendable and 9 when not,
                // so the icon's drawable sees a distinct level for each case.
                viewHolder.typeIcon.setImageLevel(meeting.getMeetingType() | 0);
            } else {
                viewHolder.attendButton.setVisibility(View.GONE);
                viewHolder.typeIcon.setImageLevel(meeting.getMeetingType() | 8);
            }

            // 设置出席按钮监听
            viewHolder.attendButton.setOnClickListener(new AttendButtonClickListener(this, meeting));

            // 加入条目监听
            convertView.setOnClickListener(new MeetingItemClickListener(this, meeting));

        }
        return convertView;
    }
}
