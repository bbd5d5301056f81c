/*
 * List of meeting call records with pull-to-refresh and load-more, built on XSWRefreshListView.
 * setResource switches between the records adapter and a no-records adapter, depending on whether
 * the new list is empty. It also completes any refresh in progress. The refreshing flag tracks
 * that state: startRefresh and markRefreshing set it, and setResource and finishRefresh clear it
 * after completing the indicator. The constructor inflates the layout and attaches the refresh and
 * scroll listeners. Load-more is attached only when enableLoadMore is called.
 */
package com.huawei.xs.component.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.OnLoadMoreListener;
import com.huawei.xs.component.base.widget.OnRefreshListener;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.activity.FRA_UCMeeting;
import com.huawei.xs.component.meeting.adapter.MeetingRecordsAdapter;
import com.huawei.xs.component.meeting.adapter.XSMeetingNoRecordAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.ArrayList;

/**
 * This widget is used for meeting center call records view.
 */
public class XSWMeetingRecordsView extends RelativeLayout {

    XSWRefreshListView recordsListView;

    MeetingRecordsAdapter recordsAdapter;

    // for pull refresh and load more
    private OnRefreshListener refreshListener = new RecordsRefreshListener(this);
    private OnLoadMoreListener loadMoreListener = new RecordsLoadMoreListener(this);
    
    /**
     * True from startRefresh or markRefreshing until setResource or finishRefresh completes the
     * list's refresh indicator.
     */
    boolean refreshing;

    IntentListener xsEventListener;
    FRA_UCMeeting meetingFragment;
    View floatDateWindow;
    /**
     * Holds the last list passed to setResource. setResource compares against it to decide whether
     * the records adapter must be installed again.
     */
    ArrayList resourceList;
    TextView yearMonthText;
    TextView dayText;
    XSMeetingNoRecordAdapter noRecordAdapter;

    /**
     * Status bar height plus 55 dp converted to pixels, computed once in the constructor.
     */
    int headerOffset;
    int scrollPosition;

    // the flag argument is ignored, the view is always marked as refreshing
    static boolean markRefreshing(XSWMeetingRecordsView view, boolean refreshing) {
        view.refreshing = true;
        return true;
    }
    
    public XSWMeetingRecordsView(Context context) {
        this(context, null);
    }
    
    public XSWMeetingRecordsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * A null frame is ignored and any earlier listener is kept. Otherwise the listener is also
     * passed to the records adapter.
     */
    public void setXSEventNty(IntentListener frame) {
        if (frame == null) {
            return;
        }
        this.xsEventListener = frame;
        if (recordsAdapter != null) {
            recordsAdapter.setFrame(xsEventListener);
        }
    }
    
    public void setMeetingFragment(FRA_UCMeeting frag) {
        this.meetingFragment = frag;
    }
    
    public void setXSMeetingEventNty(CallStateListener eventNty) {
        // Only the no-records adapter receives this listener; the constructor creates it.
        if (noRecordAdapter != null) {
            noRecordAdapter.setActionListener(eventNty);
        }
    }
    
    public void setResource(ArrayList resourceList) {
        // A null or empty list installs the no-records adapter and turns off footer dividers.
        if (resourceList == null || resourceList.size() == 0) {
            recordsListView.setFooterDividersEnabled(false);
            recordsListView.setAdapter(noRecordAdapter);
        } else {
            recordsListView.setFooterDividersEnabled(true);
            // The records adapter is installed again only if the previous list was absent or
            // empty, since the no-records adapter may be in place then. Otherwise the existing
            // adapter just receives the new items.
            if (this.resourceList == null || this.resourceList.size() == 0) {
                recordsListView.setAdapter(recordsAdapter);
            }
            recordsAdapter.setItems(resourceList);
            recordsAdapter.notifyDataSetChanged();
            
        }
        
        // New data completes a refresh that startRefresh began.
        if (refreshing) {
            recordsListView.onRefreshComplete();
            refreshing = false;
        }
        
        // The list is stored last, so the check above compares against the previous call's list.
        this.resourceList = resourceList;
    }

    public final void startRefresh() {
        refreshing = true;
        // Any load-more in progress is also completed when a refresh starts.
        recordsListView.startRefreshing();
        recordsListView.onLoadMoreComplete();
    }

    public final void finishRefresh() {
        if (refreshing) {
            recordsListView.onRefreshComplete();
            refreshing = false;
        }
    }
 
    public XSWMeetingRecordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(LayoutResources.meeting_xsp_records_list_view, this, true);
        recordsListView = (XSWRefreshListView) findViewById(ResourceIds.rlv_meeting_records);
        
        floatDateWindow = findViewById(ResourceIds.rl_float_date_window);
        yearMonthText = (TextView) findViewById(ResourceIds.tv_year_and_month);
        dayText = (TextView) findViewById(ResourceIds.tv_day);
        
        floatDateWindow.setVisibility(View.GONE);
        
        recordsListView.setOnRefreshListener(refreshListener);
        recordsListView.setOnScrollListener(new RecordsScrollListener(this));

        // Computed once here, so a later change in status bar height does not affect it.
        headerOffset = DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dipToPx(getContext(), 55.0F);


        // init adapter, empty view
        recordsAdapter = new MeetingRecordsAdapter(getContext(), resourceList);
        noRecordAdapter = new XSMeetingNoRecordAdapter(getContext());
        recordsListView.setAdapter(recordsAdapter);
    }
    
    public final void enableLoadMore() {
        recordsListView.setOnLoadMoreListener(loadMoreListener);
    }
    
    public final void finishLoadMore() {
        recordsListView.onLoadMoreComplete();
    }
    
    public final void disableLoadMore() {
        // Load-more is turned off on the list and the refresh listener is attached again.
        recordsListView.disableLoadMore();
        recordsListView.setOnRefreshListener(refreshListener);
    }

    public final boolean isRefreshing() {
        return refreshing;
    }
}
