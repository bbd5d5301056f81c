/*
 * Shows one scheduled meeting and lets the user join, cancel, edit, start it again or end it.
 * initData reads the meeting id, sub-meeting id and history flag from the intent, shows any cached
 * copy, and sets up the dialogs and info fragment. The first onResume asks MeetingApi for fresh
 * details under wait-dialog timeout 101; when offline it shows the timeout view instead.
 * refreshDetail decides which buttons and password rows are visible from the meeting mode and
 * whether the current account scheduled it. Ending a meeting takes two calls: endMeetingStep1
 * fetches a Meeting through RemoteInvoker, and endMeetingStep2 closes it under timeout 103, with
 * the close result arriving as a local broadcast.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;
import com.huawei.xs.component.meeting.action.MeetingActionManager;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.List;

/**
 * 会议详情界面
 */
public class ACT_UCMeetingDetail extends ACT_Base implements TimeOutListener
{
    // =========================================日志标签==============================================

    /**
     * 输出日志的标签
     */
    final String tag = ACT_UCMeetingDetail.class.getSimpleName();
    
    // =========================================数据值==============================================
    
    /**
     * 错误码
     */
    int errorCode;
    
    /**
     * 传入的主持人密码
     */
    String chairmanPassword;

    /**
     * 时间值
     */
    long timeValue;

    /**
     * 会议详情是否正在刷新标志位
     */
    boolean isRefreshing;

    /**
     * 是否已加载标志位
     */
    boolean loadedFlag;

    /**
     * 记录是否刷新过
     */
    private boolean hasRefreshed;

    /**
     * 子会议ID
     */
    int subMeetingId;

    /**
     * 会议是否取消标志
     */
    private boolean wasCancelled;

    /**
     * 是否是我预约的会议
     */
    private boolean isMyScheduledMeeting;

    /**
     * 会议Id
     */
    String meetingId;

    /**
     * 主持人密码
     */
    private String chairPassword;

    /**
     * 来宾密码
     */
    private String guestPassword;

    /**
     * 是否是历史的
     */
    private boolean isHistory;
    
    // =========================================处理结果值==============================================

    /**
     * 远端调用对象
     */
    RemoteInvoker requestClient;
    
    // =========================================存储类型==============================================

    /**
     * 会议信息
     */
    MeetingPartInfo meetingInfo;

    /**
     * 结束会议请求信息
     */
    Meeting endMeetingRequest;
    
    // =========================================组件引用==============================================

    /**
     * 参加会议按钮
     */
    private Button attendButton;

    /**
     * 结束会议按钮
     */
    private Button endButton;

    /**
     * 取消会议按钮
     */
    private Button cancelButton;

    /**
     * 立即开会按钮
     */
    private Button instanceButton;

    /**
     * 顶部标题条
     */
    private XSPTitlebarView titleBar;

    /**
     * 显示会议ID的视图
     */
    private XSPInfoItemView meetingIdView;

    /**
     * 主持人密码视图
     */
    private XSPInfoItemView chairPwdView;

    /**
     * 参加人密码视图
     */
    private XSPInfoItemView guestPwdView;

    /**
     * 等待对话框
     */
    XSWWaitDialog waitDialog;

    /**
     * 警告对话框
     */
    XSPAlertDialog alertDialog;

    /**
     * 会议详情片段
     */
    private FRA_UCMeetingInfoDetail infoFragment;
    
    /**
     * 超时视图
     */
    private View timeoutView;
    /**
     * 会议详情集合
     */
    private View detailContainer;
    
    // =========================================接口调用对象==============================================

    /**
     * 会议SDK相关接口调用对象
     */
    MeetingApi meetingBiz;
    
    // =========================================第一次刷新标志位==============================================
    
    /**
     * 是否是第一次刷新
     */
    private boolean isFirstResume = true;
    
    // =========================================事件监听==============================================

    /**
     * 会议SDK相关的本地客户端
     */
    private MeetingActionManager meetingSdk = MeetingActionManager.getInstance();
    
    /**
     * 界面回调监听器
     */
    private CallStateListener meetingServiceListener = new MeetingDetailCallback(this);

    /**
     * 广播接收器
     */
    private BroadcastReceiver closeMeetingReceiver = new EndMeetingStep2Receiver(this);

    /**
     * 结束会议第二步：关闭会议
     */
    void endMeetingStep2()
    {
        // Needs endMeetingRequest from endMeetingStep1. Timeout id 103 keeps this wait apart from
        // the detail load, which uses 101 and is the only one dismissWaitDialog cancels.
        LogHelper.logError(tag, "meeting--->end conf endMeetingStep2: close meeting.");
        waitDialog.startTimeout(48000, 103);
        endMeetingRequest.close();
    }

    /**
     * 显示取消会议确认框
     */
    void showCancelMeetingConfirm()
    {
        // The cancel button gets MeetingDetailClickListener and the OK button gets
        // CancelMeetingClickListener, so confirming runs the cancellation.
        alertDialog.showTwoButtonDialog(getString(ComponentResourceIds.str_meeting_action_cancel_meeting_002_008),
                getString(ComponentResourceIds.str_meeting_show_cancel_meeting_confirm_005_004),
                getString(ComponentResourceIds.str_base_action_cancel), new MeetingDetailClickListener(this),
                getString(ComponentResourceIds.str_base_action_ok), new CancelMeetingClickListener(this), true);
    }

    /**
     * 参加会议
     */
    void attendMeeting()
    {
        LogHelper.logError(tag, "meeting--->join conf attendMeeting.");
        // The listener is cleared before leaving so detail callbacks stop reaching this finishing
        // screen. A join password containing '*' is treated as masked and replaced by
        // chairmanPassword from the intent; otherwise getJoinPassword supplies the host value for
        // the user's own meetings and the organizer value for others.
        meetingBiz.clearDisplayMeetingListener();

        // 密码被隐藏时使用传入的主持人密码
        MeetingCallInfo callInfo = getJoinPassword() != null && getJoinPassword().contains("*")
                ? new MeetingCallInfo(meetingInfo.getMeetingId(), chairmanPassword, meetingInfo.getMediaType(), true,
                        meetingInfo.getSubMeetingId())
                : new MeetingCallInfo(meetingInfo.getMeetingId(), getJoinPassword(), meetingInfo.getMediaType(), true,
                        meetingInfo.getSubMeetingId());
        // The meeting screen opens with the built call info, then this detail screen closes.
        MeetingNavigator.openMeetingMainWithEntity(activity, callInfo);
        finish();
    }

    /**
     * 结束会议第一步：获取会议
     */
    void endMeetingStep1()
    {
        LogHelper.logError(tag, "meeting--->end conf endMeetingStep1: get meeting.");
        // The parameters are the meeting id and then the host value, in that order. The Meeting
        // returned is kept so endMeetingStep2 can close it.
        ValueBuffer params = new ValueBuffer();
        params.addString(meetingInfo.getMeetingId());
        params.addString(meetingInfo.getHost());
        endMeetingRequest = (Meeting) requestClient.invoke("meeting.EndMeeting1", params,
                new EndMeetingStep1Callback(this));
    }

    /**
     * 关闭等待对话框并取消详情请求的超时计时
     */
    void dismissWaitDialog()
    {
        // Does nothing before initData creates the dialog. Only timeout 101, the detail load, is
        // cancelled, so an end-meeting wait under 103 keeps its timer.
        if (waitDialog != null)
        {
            if (waitDialog.isShowing())
            {
                waitDialog.dismiss();
            }
            waitDialog.cancelTimeout(101);
        }
    }

    /**
     * 初始化布局
     */
    @Override
    protected final void initViews()
    {
        /**
         * 设置会议详情页面主体布局
         */
        setContentView(LayoutResources.meeting_activity_003_meeting_detail);
            
        /**
         * 取到会议详情页面的标题条
         */
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.title_meeting_detail);
        
        /**
         * 取到参加会议按钮
         */
        attendButton = (Button) findViewById(ResourceIds.btn_attend_meeting);
        
        /**
         * 取到结束会议按钮
         */
        endButton = (Button) findViewById(ResourceIds.btn_end_meeting);
        
        /**
         * 取到取消会议按钮
         */
        cancelButton = (Button) findViewById(ResourceIds.btn_cancel_meeting);
        
        /**
         * 取到立即开会按钮
         */
        instanceButton = (Button) findViewById(ResourceIds.btn_instance_meeting);
        
        /**
         * 取到显示会议号码的视图
         */
        meetingIdView = (XSPInfoItemView) findViewById(ResourceIds.meeting_id);
        
        /**
         * 取到主持人密码视图
         */
        this.chairPwdView = (XSPInfoItemView) findViewById(ResourceIds.meeting_chair_pwd);
        
        /**
         * 取到参加人密码视图
         */
        this.guestPwdView = (XSPInfoItemView) findViewById(ResourceIds.meeting_guest_pwd);
        
        /**
         * 取到会议超时显示视图
         */
        this.timeoutView = findViewById(ResourceIds.ly_time_out);
        
        /**
         * 取到会议详情集合
         */
        this.detailContainer = findViewById(ResourceIds.lv_detail_container);
        
        // The end button starts hidden, and refreshDetail never makes it visible again.
        endButton.setVisibility(View.GONE);
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected final void initListeners()
    {
        /**
         * 预约信息的编辑项
         */
        titleBar.setOnTitleBarClickEvent(new MeetingEditClickListener(this));
        
        /**
         * 给结束会议按钮添加点击事件
         */
        endButton.setOnClickListener(new EndMeetingClickListener(this));
        
        /**
         * 给取消会议按钮添加点击事件
         */
        cancelButton.setOnClickListener(new DetailClickListener(this));
        
        /**
         * 给参加会议按钮添加点击事件
         */
        attendButton.setOnClickListener(new JoinMeetingClickListener(this));
        
        /**
         * 给立即开会按钮添加点击事件
         */
        instanceButton.setOnClickListener(new InstantMeetingClickListener(this));
        
        /**
         * 给超时视图添加点击事件
         */
        this.timeoutView.setOnClickListener(new StartMeetingClickListener(this));
        
        // Removed again in onDestroy through the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeMeetingReceiver,
                new IntentFilter("com.huawei.rcs.meeting.CLOSE_MEETING_RSP"));
    }
    
    /**
     * true shows an error state. Error code 10003 keeps the detail container but hides the attend
     * button and the id and password rows, then resets the code to -1 so the next call shows the
     * timeout view. Any other code swaps in the timeout view. false restores the details.
     */
    void updateViewVisibility(boolean visible)
    {
        if (visible)
        {
            if (errorCode == 10003)
            {
                detailContainer.setVisibility(View.VISIBLE);
                attendButton.setVisibility(View.GONE);
                meetingIdView.setVisibility(View.GONE);
                chairPwdView.setVisibility(View.GONE);
                guestPwdView.setVisibility(View.GONE);
                errorCode = -1;
            }
            else
            {
                timeoutView.setVisibility(View.VISIBLE);
                detailContainer.setVisibility(View.GONE);
            }
        }
        else
        {
            timeoutView.setVisibility(View.GONE);
            detailContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData()
    {
        // initIfNeeded must run before the listener is attached and before any request goes out in
        // onResume.
        meetingBiz = MeetingApi.getInstance();
        
        /**
         * 会议初始化
         */
        meetingBiz.initIfNeeded(this);

        /**
         * 设置主界面回调
         */
        meetingBiz.setDisplayMeetingListener(meetingServiceListener);

        /**
         * 申请一个警告对话框基类
         */
        alertDialog = new XSPAlertDialog(activity);

        /**
         * 创建一个等待对话框
         */
        waitDialog = new XSWWaitDialog(activity);
        // The wait cannot be dismissed by the user; it ends either through dismissWaitDialog or
        // through onTimeOut.
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setCancelable(false);
        waitDialog.setTimeOutListener(this);
        waitDialog.setLogTag(tag);

        /**
         * 获取会议详情片段对象
         */
        infoFragment = new FRA_UCMeetingInfoDetail();
        
        /**
         * 创建传给片段的参数包对象
         */
        Bundle arguments = new Bundle();
        
        /**
         * 创建对象的标签
         */
        arguments.putString("com.huawei.unico.modules.meeting.EXTRAS_FROM_TAG", "normallist");
        
        /**
         * 标志UI信息变化的参数
         */
        arguments.putBoolean("com.huawei.unico.modules.meeting.EXTRAS_IS_REFRESH_UI_NEEDED", true);
        
        /**
         * 参加会议按钮使能标志位
         */
        arguments.putBoolean("com.huawei.unico.modules.meeting.EXTRAS_BUTTON_ATTEND_ENABLE", true);
        
        /**
         * 邀请参与者按钮的使能标志位
         */
        arguments.putBoolean("com.huawei.unico.modules.meeting.EXTRAS_BUTTON_AUTOINVITE_ENABLE", false);
        
        /**
         * 设置会议信息参数包
         */
        infoFragment.setArguments(arguments);
        
        /**
         * 开始一个片段事务
         */
        getSupportFragmentManager().beginTransaction()
        
        /**
         * 替换现有的片段
         */
        .replace(ResourceIds.fl_meeting_detail, infoFragment, "FRA_UCMeetingInfoDetail")
        
        /**
         * 提交事务并允许状态丢失
         */
        .commitAllowingStateLoss();

        /**
         * 获取主持人密码
         */
        this.chairmanPassword = getIntent().getStringExtra("transChairmanPwd");
        
        /**
         * 获取会议ID
         */
        this.meetingId = getIntent().getStringExtra("meetingId");
        // Missing extras fall back to sub-meeting 0 and not-history; the id pair selects both the
        // cached entry and the fresh request.
        this.subMeetingId = getIntent().getIntExtra("subMeetingId", 0);
        this.isHistory = getIntent().getBooleanExtra("isHistory", false);

        /**
         * 获取缓存的会议数据
         */
        this.meetingInfo = meetingBiz.getCachedMeeting(this.meetingId, this.subMeetingId);

        /**
         * 有会议数据则进行刷新
         */
        if (null != this.meetingInfo)
        {
            // The cached copy is drawn at once, and onResume then requests up-to-date details.
            refreshDetail();
        }

        // endMeetingStep1 needs this invoker, so ending a meeting only works after initData.
        requestClient = RemoteInvoker.getInstance(activity);

        // The two receivers are registered on the application and removed from it in onDestroy.
        meetingSdk.registerRemoveMeetingHandlers();
        meetingSdk.registerEndMeetingHandlers();
        meetingSdk.registerRemoveMeetingReceiver(getApplication());
        meetingSdk.registerEndMeetingReceiver(getApplication());

    }

    /**
     * Details are requested here rather than in initData.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        LogHelper.logDebug(tag, "detail--->initConfDetail:isInit=" + isFirstResume);
        // The flag limits the automatic request to the first resume of this instance; after an
        // edit, onActivityResult issues its own request.
        if (isFirstResume)
        {
            isFirstResume = false;
            if (NetworkHelper.isNetworkAvailable(activity))
            {
                waitDialog.show();
                // Id 101 is the one dismissWaitDialog cancels when details arrive.
                waitDialog.startTimeout(48000, 101);
                meetingBiz.displayMeeting(meetingId, subMeetingId);
            }
            else
            {
                // Offline, errorCode is still its default 0, not 10003, so
                // updateViewVisibility(true) shows the timeout view.
                updateViewVisibility(true);
            }
            
        }
    }

    /**
     * 注销监听和广播接收器
     */
    @Override
    protected void onDestroy()
    {
        // The listener is detached first so no detail callback arrives once teardown starts.
        meetingBiz.clearDisplayMeetingListener();
        meetingSdk.unregisterRemoveMeetingReceiver(getApplication());

        meetingSdk.unregisterEndMeetingReceiver(getApplication());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeMeetingReceiver);
        
        super.onDestroy();
        
        // The chairman password from the intent is blanked after teardown.
        this.chairmanPassword = "";
    }

    /**
     * 各个Activity返回结果后处理
     * 
     * @param requestCode
     *          请求码
     * @param resultCode 
     *          返回结果码
     * @param data
     *          返回意图数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only -1 results are handled, and super.onActivityResult is likewise called only for
        // them.
        if (-1 == resultCode)
        {
            switch (requestCode)
            {
                // 更新会议详情后返回时刷新
                case 6:
                    // After an edit, the listener is attached again and fresh details are
                    // requested. The returned meetingInfo is shown meanwhile, so data must be
                    // non-null for request code 6.
                    meetingBiz.setDisplayMeetingListener(meetingServiceListener);
                    meetingBiz.displayMeeting(meetingId, subMeetingId);
                    this.meetingInfo = (MeetingPartInfo) data.getSerializableExtra("meetingInfo");
                    refreshDetail();
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void addSelfToParticipants(String email)
    {
        /**
         * 要展示的会议信息对象不为空
         */
        if (meetingInfo != null)
        {
            /**
             * 获取参与者列表
             */
            List<Attendee> participants = meetingInfo.getParticipants();
            
            /**
             * 列表不为空
             */
            if (participants != null)
            {
                boolean isJoin = false;
                for (Attendee attendee : participants)
                {
                    /**
                     * 判断参与者中是否已包含该账号
                     */
                    if (attendee.getUri().contains(email))
                    {
                        isJoin = true;
                        break;
                    }
                }
                
                if (!isJoin)
                {
                    // A new attendee gets its display name from the contact lookup and its number
                    // from the account turned into a URI.
                    String displayName = MeetingHelper.resolveContactLabel(email);
                    String displayNumber = NumberUtils.toUri(email);
                    
                    Attendee attendee = new Attendee(displayName, displayNumber, null, null, null, null, email, 0);
                    participants.add(attendee);

                    meetingInfo.setParticipants(participants);
                }
            }
        }
    }

    /**
     * 刷新详情数据
     */
    final void refreshDetail()
    {
        /**
         * 会议信息存在
         */
        if (null != this.meetingInfo)
        {
            /**
             * 获取会议预约人账号
             */
            String scheduleName = this.meetingInfo.getEmail();
            
            // A null or different scheduler account makes this false, and that flag also picks the
            // password in getJoinPassword.
            isMyScheduledMeeting = UportalApi.getUserAccount().equals(scheduleName);

            LogHelper.logError(tag, "meeting--->userName=" + UportalApi.getUserAccount() + "  scheduleName==" + scheduleName + "  isMyScheduledMeeting==" + isMyScheduledMeeting + "  state=" + meetingInfo.getMode());

            /**
             * 将预约人加入参与者列表
             */
            addSelfToParticipants(scheduleName);
            
            /**
             * 会议已经结束
             */
            if (isMeetingEnded())
            {
                // Ended meetings hide every action, the id and password rows and the separators;
                // only history entries get the start-again button.
                titleBar.setRightInvisible();
                cancelButton.setVisibility(View.GONE);
                attendButton.setVisibility(View.GONE);
                endButton.setVisibility(View.GONE);

                meetingIdView.setVisibility(View.GONE);
                this.chairPwdView.setVisibility(View.GONE);
                guestPwdView.setVisibility(View.GONE);

                findViewById(ResourceIds.view1).setVisibility(View.GONE);
                findViewById(ResourceIds.view2).setVisibility(View.GONE);
                findViewById(ResourceIds.view3).setVisibility(View.GONE);
                findViewById(ResourceIds.view4).setVisibility(View.GONE);
                
                /**
                 * 可见重新开会按钮
                 */
                if (isHistory)
                {
                    instanceButton.setVisibility(View.VISIBLE);
                }
                
                if (null != this.meetingInfo)
                {
                    /**
                     * 设置会议详情的信息
                     */
                    infoFragment.setMeetingInfo(this.meetingInfo);
                }
            }
            else
            {
                // 是否[已取消]
                boolean cancelled = 2 == meetingInfo.getMode();
                
                // Mode 2 marks the meeting cancelled. Not cancelled and owned by the user shows
                // cancel and the edit label. Not cancelled and owned by someone else only toasts
                // "refreshed to latest", and only from the second refresh on. Cancelled hides edit
                // and cancel and shows attend, but only when the previous refresh saw it not
                // cancelled.
                if (!cancelled)
                {
                    if (isMyScheduledMeeting)
                    {
                        cancelButton.setVisibility(View.VISIBLE);
                        titleBar.setRightLabel(getString(ComponentResourceIds.str_base_action_edit));
                    }
                    else
                    {
                        if (hasRefreshed)
                        {
                            int resColor = ComponentResourceIds.str_meeting_show_has_refreashed_to_latest_detail;
                            ToastHelper.showToast(activity, resColor);
                        }
                    }
                }
                else
                {
                    if (!wasCancelled)
                    {
                        titleBar.setRightInvisible();
                        cancelButton.setVisibility(View.GONE);
                        attendButton.setVisibility(View.VISIBLE);
                    }
                }
                // Remembers the state so the cancelled-layout change and the refresh toast apply
                // only on later refreshes.
                wasCancelled = cancelled;
                hasRefreshed = true;

                if (null != this.meetingInfo)
                {
                    // The host value fills the chairman row and the organizer value fills the
                    // guest row; the id row shows the id from the intent, not from the meeting.
                    this.chairPassword = meetingInfo.getHost();
                    this.guestPassword = meetingInfo.getOrganizer();

                    /**
                     * 设置会议详情的信息
                     */
                    meetingIdView.setContentTxt(meetingId);
                    this.chairPwdView.setContentTxt(chairPassword);
                    guestPwdView.setContentTxt(guestPassword);
                    
                    infoFragment.setMeetingInfo(this.meetingInfo);
                }
            }
        }
    }

    /**
     * 已结束的会议
     */
    final boolean isMeetingEnded()
    {
        // Mode 3 means ended; with no meeting loaded the answer is false.
        return meetingInfo != null && 3 == meetingInfo.getMode();
    }

    /**
     * 当前加入会议所需的密码
     */
    final String getJoinPassword()
    {
        // Null until details are loaded. The owner gets the host value and anyone else the
        // organizer value, which matches the two password rows.
        return meetingInfo == null ? null : isMyScheduledMeeting ? meetingInfo.getHost() : meetingInfo.getOrganizer();
    }
    
    /**
     * Handles both timeout ids the same way, since requestId is ignored. It only closes the dialog
     * and shows a toast; the timeout view is not shown.
     */
    @Override
    public final void onTimeOut(int requestId)
    {
        /**
         * 等待对话框不为空，且正在显示
         */
        if (null != this.waitDialog && this.waitDialog.isShowing())
        {
            /**
             * 关闭等待对话框
             */
            this.waitDialog.dismiss();
        }
        
        /**
         * 获取超时提示
         */
        String message = getString(ComponentResourceIds.str_network_timeout_003_008);
        
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
