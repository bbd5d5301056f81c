/*
 * Shows meeting history in an XSWRefreshListView backed by MeetingHistoryAdapter. The host screen
 * drives paging through the refresh and load-more listener setters and feeds data with
 * showMeetings and clearMeetings, while item clicks go to HistoryItemIntentHandler. In full mode
 * (listMode 1) a search header is added above the list; in display mode (2) it is not.
 */
package com.huawei.xs.component.meeting.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.OnLoadMoreListener;
import com.huawei.xs.component.base.widget.OnRefreshListener;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.meeting.adapter.MeetingHistoryAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FRA_UCHistoryMeetingList extends XSFragment
{
    
    private TextView searchTextView;
    
    private View searchHeader;
    
    Activity activity = null;
    
    /**
     * 列表数据
     */
    private XSWRefreshListView listView;
    
    private MeetingHistoryAdapter adapter;
    
    // 等待弹窗
    private XSWWaitDialog waitDialog;
    
    // 类标记
    private final String tag = getClass().getName();
    
    /**
     * 列表模式 1、完整模式 2、展示模式
     */
    private int listMode = 1;
    
    /**
     * Keeps the given activity and leaves listMode at 1, the full mode with the search header.
     */
    public FRA_UCHistoryMeetingList(Activity activity)
    {
        this.activity = activity;
    }
    
    IntentListener dataListener = new HistoryItemIntentHandler(this);
    
    /**
     * 设置列表模式
     * 
     * @param mode 模式
     */
    public FRA_UCHistoryMeetingList(int mode)
    {
        // This constructor selects display mode 2, so no search header is added, and the activity
        // field stays null.
        listMode = 2;
    }
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.meeting_listview_001_meeting_history;
    }
    
    @SuppressLint("InflateParams")
    @Override
    protected final void initViews(View rootView, Bundle savedInstanceState)
    {
        // The search header is inflated with no parent and is attached to the list only in
        // setListeners, when listMode is 1.
        listView = (XSWRefreshListView)rootView.findViewById(ResourceIds.listview);
        // 添加header
        searchHeader = LayoutInflater.from(getActivity()).inflate(LayoutResources.main_view_002_listview_search_header, null);
        searchTextView = (TextView)searchHeader.findViewById(ResourceIds.tv_search_edit);
    }
    
    @Override
    protected final void loadData()
    {
        // 加载搜索框点击事件
        searchTextView.setOnClickListener(new HistoryRetryClickListener(this));
    }
    
    @Override
    protected final void setListeners()
    {
        // The wait dialog exists only after setListeners runs, which is why showMeetings checks it
        // for null.
        waitDialog = new XSWWaitDialog(getActivity());
        waitDialog.setMessage(ComponentResourceIds.str_meeting_status_attending_007_002);
        
        // 完整模式下显示搜索，展示模式下不显示
        if (listMode == 1)
        {
            searchTextView.setText(ComponentResourceIds.str_mmeting_history_searchEditHint);
            listView.addHeaderView(searchHeader);
        }
        // 实例化会议历史列表适配器
        adapter = new MeetingHistoryAdapter(getActivity(), null);
        // The adapter starts with no data (null); row clicks are routed to dataListener, created
        // with this fragment at construction.
        adapter.setItemClickHandler(dataListener);
        // 绑定适配器
        listView.setAdapter(adapter);
    }
    
    /**
     * 设置加载时的回调
     * 
     * @param loadMoreListener loadMoreListener
     */
    public final void setLoadMoreListener(OnLoadMoreListener loadMoreListener)
    {
        // These list controls dereference listView, so initViews must have run first.
        listView.setOnLoadMoreListener(loadMoreListener);
    }
    
    /**
     * 停止加载进度
     */
    public final void finishLoadMore()
    {
        listView.stopLoadMore();
    }
    
    /**
     * 设置下拉刷新回调
     * 
     * @param refreshListener refreshListener
     */
    public final void setRefreshListener(OnRefreshListener refreshListener)
    {
        listView.setOnRefreshListener(refreshListener);
    }
    
    /**
     * 关闭动画
     */
    public final void finishRefresh()
    {
        listView.stopRefresh();
    }
    
    /**
     * 开始刷新
     */
    public final void startRefresh()
    {
        listView.refresh();
    }
    
    /**
     * 重置列表
     */
    public final void resetList()
    {
        // reset is followed by stopLoadMore so that any load-more in progress is stopped as well.
        listView.reset();
        listView.stopLoadMore();
    }
    
    /**
     * 显示会议列表
     */
    public final void showMeetings(ArrayList meetings)
    {
        // Dismisses the wait dialog if it was created, then appends the new meetings to the
        // adapter rather than replacing them.
        if (waitDialog != null)
        {
            waitDialog.dismiss();
        }
        // 添加并更新数据
        adapter.appendMeetings(meetings);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 清空列表数据
     */
    public final void clearMeetings()
    {
        // Only calls markListReplace and does not call notifyDataSetChanged, unlike showMeetings.
        adapter.markListReplace();
    }
    
}
