/*
 * Always reports a single row with no data item and builds it from the no-meetings layout. Three
 * text views in that row are each given their own click listener class, constructed with this
 * adapter. actionListener is package-private, so classes in this package can reach the listener
 * set through setActionListener.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.service.CallStateListener;

public class XSMeetingNoRecordAdapter extends BaseAdapter
{
    
    private Context context;
    
    CallStateListener actionListener;
    
    public XSMeetingNoRecordAdapter(Context mContext)
    {
        super();
        this.context = mContext;
    }
    
    public final void setActionListener(CallStateListener listener)
    {
        this.actionListener = listener;
    }
    
    @Override
    public int getCount()
    {
        // The count is fixed at one, whatever else the screen holds.
        return 1;
    }
    
    @Override
    public Object getItem(int position)
    {
        // The placeholder row has no backing data, so there is nothing to return.
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh view is inflated on every call; the passed convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(LayoutResources.meeting_view_001_no_meetings, null);

        TextView txtAttend = (TextView)convertView.findViewById(ResourceIds.txt_attend_meeting);

        TextView txtSchedult = (TextView)convertView.findViewById(ResourceIds.txt_schedult_meeting);

        TextView txtInstant = (TextView)convertView.findViewById(ResourceIds.txt_instant_meeting);

        // Each listener receives this adapter, through which it can reach actionListener.
        txtAttend.setOnClickListener(new NoRecordAttendClickListener(this));
        
        txtSchedult.setOnClickListener(new NoRecordScheduleClickListener(this));
        
        txtInstant.setOnClickListener(new NoRecordInstantClickListener(this));
        
        return convertView;
    }
    
}
