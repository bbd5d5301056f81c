/*
 * Shows a paged list of past meetings and reloads it when the page resumes. On a resume with
 * network access, and only for the first load, `onResume` clears the list and calls
 * `startSession`. `startSession` arms a 48 s timeout, resets the page number to 1, clears the
 * cached meeting list and calls `loadHistoryList`, which sends the list request. Results come back
 * through `meetingListener`, and a timeout comes back through `onTimeOut`. The static helpers let
 * this package's listener classes change the page's views and its `isJoining` flag. The shared
 * flags `isJoining`, `firstLoad`, `backKeyEnabled` and `pageIndex` link these steps.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.meeting.MeetingListResult;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.OnRefreshListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;

public class ACT_UCHistoryMeetingList extends ACT_Base implements TimeOutListener
{
    private CallbackManager baseService;
    
    private final String tag = ACT_UCHistoryMeetingList.class.getSimpleName();
    
    private final int startRequestCode = 102;
    
    private final int endRequestCode = 103;
    
    XSPTitlebarView titleBar;
    
    TextView emptyAlertView;
    
    FRA_UCHistoryMeetingList historyFragment;
    
    private View dataView;
    
    private View timeOutLayout;
    
    /**
     * Set true by `startSession` when a load begins, and cleared by `onTimeOut` and `stopJoining`;
     * while it is true, `onResume` does not start the first automatic load.
     */
    boolean isJoining = false;
    
    /**
     * Cleared only when `onResume` actually starts a load, so a first resume without network
     * leaves it true and a later resume with network still loads the list.
     */
    private boolean firstLoad = true;
    
    TimeOutHelper meetingSession;
    
    CompleteListener networkListener = new HistoryListRefreshListener(this);
    
    /**
     * While true, `onKeyDown` consumes the back key so it does not close the page; `onResume` sets
     * it true when the first load starts.
     */
    boolean backKeyEnabled = true;
    
    private CallStateListener meetingListener = new HistoryMeetingLoadListener(this);
    
    /**
     * Page number sent with each list request; `startSession` puts it back to 1.
     */
    int pageIndex = 1;
    
    private OnRefreshListener refreshListener = new HistoryMeetingBackListener(this);
    
    /**
     * Helpers used by the listener classes of this page.
     */
    static void showTimeoutView(ACT_UCHistoryMeetingList page, boolean isVisible)
    {
        page.setTimeoutVisible(isVisible);
    }
    
    /**
     * Clears `isJoining` and returns false whatever value is passed in.
     */
    static boolean stopJoining(ACT_UCHistoryMeetingList page, boolean isJoining)
    {
        page.isJoining = false;
        return false;
    }
    
    static void hideTitleBar(ACT_UCHistoryMeetingList page)
    {
        page.titleBar.setVisibility(View.GONE);
    }
    
    static void showEmptyAlert(ACT_UCHistoryMeetingList page)
    {
        page.emptyAlertView.setVisibility(View.VISIBLE);
    }
    
    static void hideEmptyAlert(ACT_UCHistoryMeetingList page)
    {
        page.emptyAlertView.setVisibility(View.GONE);
    }
    
    static void setPageRefreshListener(ACT_UCHistoryMeetingList page)
    {
        // Installs a new `HistoryRefreshListener` as the fragment's load-more listener;
        // `refreshHistoryList` removes it again by passing null.
        page.historyFragment.setLoadMoreListener(new HistoryRefreshListener(page));
    }
    
    static void refreshHistoryList(ACT_UCHistoryMeetingList page)
    {
        page.historyFragment.setLoadMoreListener(null);
    }
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.meeting_view_001_meeting_history);
        this.titleBar = ((XSPTitlebarView) findViewById(ResourceIds.meeting_history_titleLayout));
        this.timeOutLayout = findViewById(ResourceIds.ly_time_out);
        this.dataView = findViewById(ResourceIds.lv_data_view);
        this.historyFragment = new FRA_UCHistoryMeetingList(this);
        // The fragment is created here because `onResume` uses it right away to set its refresh
        // listener and reset its list.
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.fl_meeting_history_results, this.historyFragment, null).commit();
        this.emptyAlertView = ((TextView) findViewById(ResourceIds.tv_empty_meeting_alert));
        // The helper reports expired timeouts to `onTimeOut` on this activity, and the tag labels
        // its timers.
        this.meetingSession = new TimeOutHelper(this);
        this.meetingSession.setTag(this.tag);
    }
    
    @Override
    protected final void initListeners()
    {
        this.titleBar.setOnTitleBarClickEvent(new HistoryMeetingListCallback(this));
        this.timeOutLayout.setOnClickListener(new HistoryMeetingClickListener(this));
    }
    
    /**
     * 拦截系统返回键事件
     * 
     * @param keyCode 键值
     * @param event 事件实体
     * @return 是否拦截事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is `KeyEvent.KEYCODE_BACK`, so while `backKeyEnabled` is true a back press
        // returns true and is consumed; every other key goes to the superclass.
        return (this.backKeyEnabled) && (keyCode == 4) ? true : super.onKeyDown(keyCode, event);
    }
    
    /**
     * 超时界面显示方法
     * 
     * @param isVisible boolean
     */
    private void setTimeoutVisible(boolean isVisible)
    {
        // The timeout layout and the data list exclude each other: one is VISIBLE and the
        // other GONE.
        if (isVisible)
        {
            this.timeOutLayout.setVisibility(View.VISIBLE);
            this.dataView.setVisibility(View.GONE);
        }
        else
        {
            this.timeOutLayout.setVisibility(View.GONE);
            this.dataView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected final void initData()
    {
        this.titleBar.setTitle(getString(ComponentResourceIds.str_mmeting_page_title_meeting_history_001));
        this.baseService = CallbackManager.getInstance();
        MeetingApi.getInstance().initIfNeeded(getApplication());
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        this.titleBar.setVisibility(View.VISIBLE);
        // The callback is installed again on every resume, and `onDestroy` clears it.
        this.baseService.setCallback(new SearchMeetingLauncher(this));
        this.historyFragment.setRefreshListener(this.refreshListener);
        // Example: with no network on the first resume, only the timeout view is shown and
        // `firstLoad` stays true; when the user resumes later with network, the list view returns
        // and the first load runs.
        if (ToastHelper.checkNetwork(this))
        {
            setTimeoutVisible(false);
            if ((this.firstLoad) && (!this.isJoining))
            {
                this.firstLoad = false;
                this.historyFragment.resetList();
                startSession();
                this.titleBar.setLeftIcon(DrawableResourceIds.main_001_back_press);
                this.titleBar.setLeftEnable(false);
                this.backKeyEnabled = true;
            }
        }
        else
        {
            setTimeoutVisible(true);
        }
    }
    
    final void startSession()
    {
        // Any earlier timer is cancelled first so that only one timeout is pending for the new
        // load.
        this.meetingSession.cancelAllTimeOut();
        // 48000 ms is 48 s; request code 102 identifies this timer.
        this.meetingSession.startTimeOut(48000, this.startRequestCode);
        this.isJoining = true;
        // The fragment, the page number and the meeting list in `MeetingApi` are all reset before
        // the request, so the new load starts from an empty list at page 1.
        this.historyFragment.clearMeetings();
        this.pageIndex = 1;
        MeetingApi.getInstance().resetMeetingList();
        loadHistoryList();
    }
    
    @Override
    protected void onDestroy()
    {
        // Clearing the callback and cancelling timers before `super.onDestroy` stops a pending
        // timeout from reaching `onTimeOut` after the page is gone.
        this.baseService.clearCallback();
        this.meetingSession.cancelAllTimeOut();
        super.onDestroy();
    }
    
    /**
     * 加载会议列表
     */
    public final void loadHistoryList()
    {
        // The listener is registered before the request is sent so the answer reaches
        // `HistoryMeetingLoadListener`.
        MeetingApi.getInstance().setListMeetingListener(this.meetingListener);
        MeetingApi.getInstance();
        // The current `pageIndex` selects which page of history meetings is requested.
        MeetingManageApi.listMeeting(new MeetingListResult(3007, false, MeetingApi.buildDefaultMeetingParams(), this.pageIndex, 20, true));
    }
    
    /**
     * 超时回调接口
     * 
     * @param errorId int
     */
    @Override
    public final void onTimeOut(int errorId)
    {
        // Clears the loading flag, ends the fragment's refresh state and starts it again, then
        // shows a long network-timeout toast.
        this.isJoining = false;
        this.historyFragment.finishRefresh();
        this.historyFragment.startRefresh();
        Toast.makeText(this.activity, getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }
}
