/*
 * Shows meeting history rows. Each row shows the owner, conference type, time, date and title of a
 * UCMeeting, and its clicks go through HistoryItemClickListener. appendMeetings flattens the
 * participant lists of the given MeetingDetail objects into one row list, whose elements bindView
 * casts to UCMeeting. markListReplace makes the next append start a fresh list instead of adding
 * to the old one. The language that picks the date format is read once, when the adapter is built.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.meeting.api.MeetingDetail;
import com.huawei.xs.component.meeting.api.UCMeeting;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 历史会议列表适配器
 */
public final class MeetingHistoryAdapter extends BaseViewAdapter
{
    
    /**
     * Flat row list. It is null until an append with at least one detail, and getCount reports
     * zero rows while it is null.
     */
    ArrayList meetings;
    
    protected Context context;

    /**
     * HistoryItemClickListener reads this at click time; null means a click is only logged.
     */
    protected IntentListener itemClickHandler;

    String logTag = "ADA_UCHistoryMeetingList";

    /**
     * Stored app language, defaulting to the system locale's language code; only "zh" changes the
     * date format.
     */
    private String language = "en";
    
    /**
     * When true, the next append that has at least one detail discards the current rows.
     */
    private boolean changeValue = false;

    public MeetingHistoryAdapter(Context context, ArrayList metings)
    {
        super();
        this.context = context;
        // Rows are filled only through appendMeetings.
        this.meetings = null;
        language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", this.context.getResources().getConfiguration().locale.getLanguage());
        // MeetingHelper is given the session account before any row is bound.
        MeetingHelper.initMySelf(SessionInfo.getInstance().getAccount());
    }

    public final void setItemClickHandler(IntentListener handler)
    {
        itemClickHandler = handler;
    }
    
    public final void markListReplace()
    {
        changeValue = true;
    }

    public final void appendMeetings(ArrayList metings)
    {
        if (metings != null)
        {
        	
            for (MeetingDetail meetinginfo : (ArrayList<MeetingDetail>) metings)
            {
                ArrayList participants = meetinginfo.getParticipants();
                // The replace flag is cleared after the first detail, so a replacing call starts
                // one new list and appends its remaining details to it. For example, after
                // markListReplace, details with 2 and 3 participants give 5 rows. An empty list of
                // details leaves the flag set for the next call.
                if (this.meetings == null || changeValue)
                {
                    this.meetings = new ArrayList();
                }
                changeValue = false;
                this.meetings.addAll(participants);
            }            
        }
    }

    @Override
    public final int getCount()
    {
        return this.meetings == null ? 0 : this.meetings.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.meetings.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.meeting_item_001_meeting_history_list;
    }

    @Override
    protected final Context getContext()
    {
        return context;
    }
    
    @Override
    protected final ViewHolder createViewHolder(View root)
    {
        MeetingHistoryViewHolder holder = new MeetingHistoryViewHolder(this);
        holder.ownerView = (TextView)root.findViewById(ResourceIds.tv_meeting_history_ower);
        holder.typeView = (TextView)root.findViewById(ResourceIds.tv_meeting_history_type);
        holder.timeView = (TextView)root.findViewById(ResourceIds.tv_meeting_history_date_hm);
        holder.dateYmdView = (TextView)root.findViewById(ResourceIds.tv_meeting_history_date_ymd);
        holder.titleView = (TextView)root.findViewById(ResourceIds.tv_meeting_history_title);
        holder.layoutContainer = (LinearLayout)root.findViewById(ResourceIds.llView);
        return holder;
    }
    
    @Override
    protected final void bindView(int position, View itemView, ViewGroup parent, ViewHolder holder)
    {

        // 从数据源中获取数据
        UCMeeting meeting = (UCMeeting)this.getItem(position);

        // 直接就从holder中取各个View
        MeetingHistoryViewHolder viewHolder = (MeetingHistoryViewHolder)holder;
        
        SimpleDateFormat dateFormat = null;
        // Chinese uses a year-first date and every other language a day-first one; a new formatter
        // is built on each bind.
        if ("zh".equals(language))
        {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        else
        {
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        }
        viewHolder.timeView.setText(meeting.getTimeText());
        // The start time must be a decimal string of epoch milliseconds; any other text makes
        // Long.parseLong throw.
        viewHolder.dateYmdView.setText(dateFormat.format(new Date(Long.parseLong(meeting.getStartTime()))));
        // 对主持人进行显示
        String ownre = meeting.getOwner();
        // The raw owner value is replaced by MeetingHelper's contact label before display.
        ownre = MeetingHelper.resolveContactLabel(ownre);
        viewHolder.ownerView.setText(ownre);

        // 这个 title 是里面要显示的 title
        String outTitle = meeting.getTitle();
        String instantConference = context.getResources().getString(ComponentResourceIds.str_meeting_instant_conerefence);
        // The title goes through resolveDisplayName together with the localized instant-conference
        // string.
        outTitle = MeetingHelper.resolveDisplayName(outTitle, instantConference);
        viewHolder.titleView.setText(outTitle);
        // 设置会议类型
        switch (meeting.getConfType())
        {
            case 0:
            case 4:
            	viewHolder.typeView.setText(ComponentResourceIds.str_meeting_type_voice_004_001);            	
			break;
            default:
            	viewHolder.typeView.setText(ComponentResourceIds.str_meeting_type_video_004_002);  
                break;
        }
        // A new listener is made on each bind and captures this row's meeting, so a recycled row
        // reports the meeting it currently shows.
        viewHolder.layoutContainer.setOnClickListener(new HistoryItemClickListener(this, meeting));

    }

}
