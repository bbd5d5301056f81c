/*
 * Holds the six views of a history row, which MeetingHistoryAdapter looks up once per inflated row
 * and fills on each bind.
 */
package com.huawei.xs.component.meeting.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

public final class MeetingHistoryViewHolder extends ViewHolder
{
    public TextView ownerView;
    
    public TextView typeView;
    
    public TextView timeView;
    
    public TextView dateYmdView;
    
    public TextView titleView;
    
    public LinearLayout layoutContainer;
    
    public MeetingHistoryViewHolder(MeetingHistoryAdapter adapter)
    {
        super(adapter);
    }
    
}
