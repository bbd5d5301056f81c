/*
 * Base screen for a single meeting or VoIP call, which subclasses finish by supplying the layout,
 * their own listeners, onCallPrepared, initMeetingUi, handleClick and the join-or-finish decision.
 * initData turns the intent extras into a CallInfo and then either finishes, shows a connection
 * error or hands control to joinOrFinish. initListeners registers every base receiver, most on the
 * in-process LocalBroadcastManager, and onDestroy removes them again. Those receivers call back
 * into the overridable on... hooks, most of which do nothing here. The class also tracks its own
 * speaker and hold flags and pushes the speaker flag to SpeakerObserverManager.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallApi2;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.call.biz.CallActions;
import com.huawei.xs.component.call.biz.CallInfo;
import com.huawei.xs.component.call.qos.CallDialogs;
import com.huawei.xs.component.call.qos.DialogCallback;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.SpeakerObserverManager;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 会议基类
 */
public abstract class ACT_UCMeetingBase extends ACT_Base
{
    // =========================================日志标签==============================================

    /**
     * 输出日志的标签
     */
    final String tag = ACT_UCMeetingBase.class.getSimpleName();

    // ========================================存储类型==============================================

    /**
     * 初始化时解析出的会议类型
     */
    private int mediaType;

    // =========================================数据值==============================================

    /**
     * 是否正在切换视频通话
     */
    public boolean videoCallSwitching;

    /**
     * 会议呼叫信息对象
     */
    protected MeetingCallInfo meetingInfo;

    /**
     * 呼叫会话对象
     */
    protected CallSession callSession;

    /**
     * 呼叫信息对象
     */
    protected CallInfo callEntity;

    // ========================================组件引用==============================================

    /**
     * 本地广播管理器
     */
    LocalBroadcastManager localBroadcast;

    /**
     * 弹出框回调接口
     */
    DialogCallback finishDialogCallback = new BaseDialogFinishListener(this);

    /**
     * 通话状态变化回调监听器
     */
    DialogCallback leaveConfirmCallback = new LeaveDialogConfirmListener(this);

    // =========================================事件接收器==============================================

    /**
     * 通话保持结果广播接收对象
     */
    private BroadcastReceiver callHoldReceiver = new CallHoldResultReceiver(this);

    /**
     * 加入多方通话事件广播接收器对象
     */
    private BroadcastReceiver conferenceEnteredReceiver = new ConferenceEnteredReceiver(this);

    /**
     * 类型变更邀请广播接收器对象
     */
    private BroadcastReceiver typeChangeInvitationReceiver = new EmptyMeetingReceiver(this);

    /**
     * 类型变更被拒广播接收器对象
     */
    private BroadcastReceiver typeChangeRejectedReceiver = new VideoRequestRefusedReceiver(this);

    /**
     * 类型变更广播接收器对象
     */
    public BroadcastReceiver callTypeChangedReceiver = new IntentForwardReceiver(this);

    /**
     * 通话状态变更广播接收器对象
     */
    private BroadcastReceiver callStatusReceiver = new CallStatusChangedReceiver(this);

    /**
     * 耳机插拔事件广播接收对象
     */
    private BroadcastReceiver headsetPlugReceiver = new AudioRouteReceiver(this);

    /**
     * 蓝牙耳机事件广播接收对象
     */
    private BroadcastReceiver scoStateReceiver = new BluetoothScoReceiver(this);

    // =========================================数据值==============================================

    /**
     * 记录当前是否免提
     */
    private boolean speakerOn = false;

    /**
     * 记录当前是否保持
     */
    boolean onHold = false;

    // =========================================事件监听==============================================

    /**
     * 全局事件监听器
     */
    IntentListener touchDownListener = new TouchDownListener(this);

    /**
     * 点击事件监听器
     */
    public View.OnClickListener clickListener = new ControlButtonClickListener(this);

    /**
     * 初始化界面
     */
    protected abstract void initLayoutViews();

    /**
     * 初始化子类的事件监听
     */
    protected abstract void initMeetingListeners();

    /**
     * 初始化UI
     */
    @Override
    protected final void initViews()
    {
        // initViews is final; subclasses build their UI in initLayoutViews.
        initLayoutViews();
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected final void initListeners()
    {
        // The manager is stored in a field because onDestroy uses it as the sign that registration
        // took place. Headset, Bluetooth SCO and connectivity events are system broadcasts, so
        // they are registered on the activity itself rather than on this local manager.
        localBroadcast = LocalBroadcastManager.getInstance(activity);

        /**
         * 注册通话状态改变事件广播接收器对象
         */
        localBroadcast.registerReceiver(callStatusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));

        /**
         * 注册呼叫类型变更事件广播接收器对象
         */
        localBroadcast.registerReceiver(callTypeChangedReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));

        /**
         * 注册呼叫类型被拒事件广播接收器对象
         */
        localBroadcast.registerReceiver(typeChangeRejectedReceiver, new IntentFilter(
                "com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));

        /**
         * 注册呼叫类型变更邀请事件广播接收器对象
         */
        localBroadcast.registerReceiver(typeChangeInvitationReceiver, new IntentFilter(
                "com.huawei.rcs.call.TYPE_CHANGE_INVITATION"));

        /**
         * 注册外接耳机事件广播接收器对象
         */
        registerReceiver(headsetPlugReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));

        /**
         * 注册蓝牙耳机事件广播接收器对象
         */
        registerReceiver(scoStateReceiver, new IntentFilter("android.media.SCO_AUDIO_STATE_CHANGED"));

        /**
         * 注册加入多方通话事件广播接收器对象
         */
        localBroadcast.registerReceiver(conferenceEnteredReceiver, new IntentFilter(
                "com.huawei.rcs.call.CONFERENCE_ENTERED"));
        
        /**
         * 注册：转移结果广播
         */
        localBroadcast.registerReceiver(transferResultReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_TRANSFER_RESULT"));

        /**
         * 注册：转移结束广播
         */
        localBroadcast.registerReceiver(transferTerminatedReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_TRANSFER_TERMED"));        

        /**
         * 注册：通话保持结果广播
         */
        localBroadcast.registerReceiver(callHoldReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_HOLD_RESULT"));

        /**
         * 注册：锁定会议结果广播
         */
        localBroadcast.registerReceiver(lockMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.LOCK_MEETING_RSP"));
        
        /**
         * 注册：解锁会议结果广播
         */
        localBroadcast.registerReceiver(unlockMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.UNLOCK_MEETING_RSP"));
        
        /**
         * 注册：延长会议结果广播
         */
        localBroadcast.registerReceiver(prolongMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.PROLONG_MEETING_RSP"));
        
        /**
         * 注册：结束会议结果广播
         */
        localBroadcast.registerReceiver(closeMeetingReceiver, new IntentFilter("com.huawei.rcs.meeting.CLOSE_MEETING_RSP"));
        
        // Each registration in this method has a matching unregister call in onDestroy, so adding
        // a receiver here means adding its removal there too.
        localBroadcast.registerReceiver(qosReportReceiver, new IntentFilter("com.huawei.rcs.call.QOS_REPORT"));
        localBroadcast.registerReceiver(tempPasswordReceiver, new IntentFilter("com.huawei.rcs.meeting.EVENT_MEETING_GET_TEMP_PASSWORD_RSP"));
        localBroadcast.registerReceiver(connInfoReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT"));
        localBroadcast.registerReceiver(loginTmpPwdReceiver, new IntentFilter("com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITH_TMPPWD_RSP"));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        
        // The subclass hook runs only after every base receiver is registered.
        initMeetingListeners();
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData()
    {
        // Control runs from the intent extras, to a CallInfo, to one of three outcomes at the end
        // of this method.
        LogHelper.logDebug(tag, "cycle--->initDatas()");
        
        // The flags turned on here are turned off by CallManager.disableFlags in onDestroy.
        CallManager.enableFlags();
        
        // A CallInfo passed in the intent wins; the session extra is only used to build one when
        // no entity was passed.
        callEntity = (CallInfo) getIntent().getSerializableExtra("intent_param_call_entity");

        callSession = (CallSession) getIntent().getSerializableExtra("call_session");

        if (null == callEntity)
        {
            if (null != callSession)
            {
                // Incoming path: the peer's name, number and SIP info are read here, and the name
                // and number are used only for the log line.
                String peerName = callSession.getPeerAccount().getName();//获取对端的名字
                String peerNum = callSession.getPeerAccount().getNumber();//获取对端的号码
                String peerUri = callSession.getSipPeerInfo(3);//获取对端信息
                int callType = callSession.getCallType();//获取呼叫类型

                // When video was added to the session, the session's own call type is replaced by
                // one derived from the meeting type parsed from its peer info.
                if (callSession.isVideoAdded())
                {
                    // 获取呼叫的扩展信息
                    String agentStr = callSession.getSipPeerInfo(2);

                    LogHelper.logDebug(tag, "meeting--->bycall agentStr == " + agentStr);
                    // mediaType is also stored in the field, although nothing else in this class
                    // reads that field.
                    mediaType = MeetingApi.getInstance().parseMeetingType(agentStr);
                    LogHelper.logDebug(tag, "meeting--->bycall mediaType == " + mediaType);

                    // 0表示音频通话，1表示视频通话
                    callType = MeetingApi.getInstance().isAudioType(mediaType) ? 0 : 1;
                }

                LogHelper.logDebug(tag, "initDatas() 呼入  CallSession.getPeer().getName() = " + peerName
                        + ", CallSession.getPeer().getUri() = " + peerUri + " , CallSession.getPeer().getNumber() = "
                        + peerNum);
                
                // The peer URI is the preferred identifier, with the number as fallback. For
                // example, an empty URI and the number "1234" give a CallInfo for "1234".
                callEntity = new CallInfo(!TextUtils.isEmpty(peerUri) ? peerUri : peerNum, callType);
            }
        }

        // Three outcomes. With no entity, or with an empty peer number while isAttendingMeeting is
        // false, the screen finishes. An outgoing call while logged out shows a connection error
        // and stays open. Everything else goes to the subclass's joinOrFinish.
        if (null == callEntity || (!isAttendingMeeting() && TextUtils.isEmpty(callEntity.peerNum)))
        {
            // 呼叫错误
            finish();
        }
        else if (callEntity.isOutgoing && !LoginApi.isLoggedIn())
        {
            // 未登录
            CallDialogs.showConnectionError(activity);
        }
        else
        {
            // 处理加入会议
            joinOrFinish();
        }
    }
    
    /**
     * 判断是否处于会议界面
     * 
     * @return 是否处于会议界面
     */
    protected boolean isAttendingMeeting()
    {
        // Returning false makes the base class demand a peer number, and lets passiveJoinMeeting
        // open the meeting screen for video-added sessions; subclasses return true to relax both.
        return false;
    }

    /**
     * 加入会议或退出当前VoiP通话行为控制函数
     */
    protected abstract void joinOrFinish();

    /**
     * 注销广播接收器
     */
    @Override
    protected void onDestroy()
    {
        // A null manager means initListeners never ran, so none of these receivers were registered
        // and removing them is skipped.
        if (localBroadcast != null)
        {
            // 注销通话状态改变事件广播接收器对象
            localBroadcast.unregisterReceiver(callStatusReceiver);

            // 注销通话类型变更事件广播接收器对象
            localBroadcast.unregisterReceiver(callTypeChangedReceiver);
            
            // 注销通话类型被拒事件广播接收器对象
            localBroadcast.unregisterReceiver(typeChangeRejectedReceiver);

            // 注销呼叫类型变更邀请事件广播接收器对象
            localBroadcast.unregisterReceiver(typeChangeInvitationReceiver);

            // 注销外接耳机事件广播接收器对象
            unregisterReceiver(headsetPlugReceiver);

            // The SCO and headset receivers were registered on the activity, so they are removed
            // with the activity's unregisterReceiver rather than the local manager.
            unregisterReceiver(scoStateReceiver);

            // 注销加入多方通话事件广播接收器对象
            localBroadcast.unregisterReceiver(conferenceEnteredReceiver);
            
            // 注销：转移广播
            localBroadcast.unregisterReceiver(transferResultReceiver);
            localBroadcast.unregisterReceiver(transferTerminatedReceiver);

            /**
             * 取消通话保持结果事件广播接收器
             */
            localBroadcast.unregisterReceiver(callHoldReceiver);
            localBroadcast.unregisterReceiver(lockMeetingReceiver);
            localBroadcast.unregisterReceiver(unlockMeetingReceiver);
            localBroadcast.unregisterReceiver(prolongMeetingReceiver);
            localBroadcast.unregisterReceiver(closeMeetingReceiver);
            localBroadcast.unregisterReceiver(qosReportReceiver);
            localBroadcast.unregisterReceiver(tempPasswordReceiver);
            localBroadcast.unregisterReceiver(connInfoReceiver);
            localBroadcast.unregisterReceiver(loginTmpPwdReceiver);
            unregisterReceiver(connectivityReceiver);
        }
        
        // Runs whether or not receivers were registered, balancing enableFlags from initData.
        CallManager.disableFlags();
        
        super.onDestroy();
    }

    /**
     * 被转移通讯
     * 
     * @param session
     */
    public final void passiveJoinConfByTransfer(CallSession session)
    {
        // A null session is ignored and the screen stays open.
        if(null == session)
        {
            return;
        }
        
        int mediaType;
        // Call type 0 maps to meeting media type 0; every other call type maps to media type 2.
        if(session.getCallType() == 0)  
        {
            mediaType = 0;
        }
        else
        {
            mediaType = 2;     
        }
        
        LogHelper.logError(tag, "transfer--->passiveJoinConfByTransfer  mediaType==" + mediaType + " session id = " + session.getCallId() + " old mCallSession id =" + callSession.getCallId());
        
        // This local MeetingInfo shadows the protected field, so the field is left unchanged.
        MeetingCallInfo meetingInfo = new MeetingCallInfo(mediaType);
        meetingInfo.mFrom = 2;//来自被转移通话
        // The meeting screen takes over the transferred session, and this screen then closes
        // itself.
        MeetingNavigator.openMeetingMainWithSession(activity, meetingInfo, session);
        
        finish();
    }
    // ========================================事件分发==============================================

    /**
     * 分发来自外部服务触发的意图
     * 
     * @param intent
     *            传入意图对象
     */
    public void onIntentReceived(Intent intent)
    {
    }

    // ========================================事件处理==============================================

    /**
     * 通话释放后触发的操作
     */
    protected static void onCallReleased()
    {
        // 默认不处理
    }

    /**
     * 通话连接时执行的操作
     */
    protected static void onCallConnected()
    {
        // 默认不处理
    }
    /**
     * Every concrete subclass must implement this, though nothing in this class calls it.
     */
    protected abstract void onCallPrepared();

    /**
     * 通话状态变更时执行的操作
     */
    protected void onCallUpdated()
    {
        // 默认不处理
    }

    /**
     * 通话转移时呼叫的方法
     * 
     * @param session
     *            转移源呼叫对象
     * @param number
     *            转移目标号码
     */
    protected void onSessionTransfer(CallSession session, String number)
    {
    }

    /**
     * 注册呼叫有关事件监听器
     */
    protected final void registerCallListener()
    {
        // Pushes the current speakerOn flag to the observers; toggleSpeaker calls this after every
        // branch, even when nothing changed.
        SpeakerObserverManager.getInstance().notifyHandsFree(speakerOn);
    }

    protected final boolean isSpeakerOn()
    {
        return speakerOn;
    }

    /**
     * Unlike turnSpeakerOn and turnSpeakerOff, this setter and setSpeakerOff below change only the
     * flag and never call CallApi.
     */
    protected final void setSpeakerOn()
    {
        speakerOn = true;
    }

    protected final void setSpeakerOff()
    {
        speakerOn = false;
    }

    /**
     * 会议转移时执行的方法
     */
    protected static void onTransferStart()
    {
        // 默认不处理
    }

    /**
     * 会议结束转移时执行的方法
     */
    protected static void onTransferEnd()
    {
        // 默认不处理
    }

    /**
     * 通话保持状态变化时执行的方法
     */
    protected static void onHoldChanged()
    {
        // 默认不处理
    }

    // ========================================事件处理==============================================

    /**
     * 开启免提
     */
    public final void turnSpeakerOn()
    {
        // The guard turns repeated calls into no-ops; the flag flips only together with the
        // CallApi switch.
        if (!speakerOn)
        {
            CallApi.switchSpeakerTo(1);
            speakerOn = true;
        }
    }

    /**
     * 关闭免提
     */
    public final void turnSpeakerOff()
    {
        // Mirror of turnSpeakerOn: switches only when the flag says the speaker is on, then clears
        // it.
        if (speakerOn)
        {
            CallApi.switchSpeakerTo(3);
            speakerOn = false;
        }
    }

    /**
     * 释放会话对象
     */
    protected void clearCallSession()
    {
        // Needs a non-null callSession; it ends the session by its call id through CallManager.
        CallManager.terminateSession(callSession.getCallId());
    }

    /**
     * 被叫加入会议，非会议呼叫则直接接听
     */
    protected final void passiveJoinMeeting()
    {
        // routeAudio with 0 covers three cases: no session, no video added, or already attending a
        // meeting. In the first case the session passed on is null.
        if (null == callSession || !callSession.isVideoAdded() || isAttendingMeeting())
        {
            CallActions.routeAudio(callSession, 0);
        }
        else
        {
            // Video-added sessions outside a meeting are treated as meeting invitations: the
            // meeting type is parsed from peer info and the meeting screen opens with the same
            // session.
            String agentStr = callSession.getSipPeerInfo(2);

            LogHelper.logDebug(tag, "meeting--->bycall:passiveJoinMeeting:agentStr == " + agentStr);
            int mediaType = MeetingApi.getInstance().parseMeetingType(agentStr);
            LogHelper.logDebug(tag, "meeting--->bycall:passiveJoinMeeting:mediaType == " + mediaType);

            MeetingCallInfo meetingInfo = new MeetingCallInfo(mediaType);
            MeetingNavigator.openMeetingMainWithSession(activity, meetingInfo, callSession);
            finish();
        }
    }

    /**
     * 拒绝通话
     */
    protected final void declineCall()
    {
        // Same routing call as passiveJoinMeeting but with 1.
        CallActions.routeAudio(callSession, 1);
    }

    /**
     * 切换通话类型
     */
    public void switchCallType()
    {
        // A missing callEntity counts as an audio call, so the switch then goes toward video.
        boolean isAudioCall = callEntity == null ? true : callEntity.callType == 0;

        if (isAudioCall)
        {
            // This class only ever sets the flag to true, so once one audio-to-video request is
            // sent, later ones stay blocked until something outside resets the public field. The
            // video-to-audio branch has no such guard.
            if (!videoCallSwitching)
            {
                videoCallSwitching = true;
                LogHelper.logDebug(tag, "--->CallSession[" + callSession.getCallId() + "] switch audio call to video call");
                CallActions.applyCallState(callSession, 0, 1);
            }
        }
        else
        {
            LogHelper.logDebug(tag, "--->CallSession[" + callSession.getCallId() + "] switch video call to audio call");
            CallActions.applyCallState(callSession, 1, 0);
        }
    }

    /**
     * 视频通话结束时调用
     */
    protected static void onVideoReady()
    {
    }

    /**
     * 切换通话保持状态
     * 
     * @param view 被点击的保持按钮
     */
    void toggleHold(View view)
    {
        // The local onHold flag flips even when callSession is null, so the button state can
        // change with no session to hold.
        if (onHold)
        {
            if (callSession != null)
            {
                callSession.unHold();
            }
            onHold = false;
        }
        else
        {
            if (callSession != null)
            {
                callSession.hold();
            }
            onHold = true;
        }

        // The button's selected state mirrors onHold, and onSpeakerChanged then receives the new
        // hold flag.
        view.setSelected(onHold);
        onSpeakerChanged(onHold);
    }

    /**
     * 通话保持状态切换后调用
     */
    public void onSpeakerChanged(boolean newState)
    {
    }

    /**
     * 切换扬声器：
     * 免提 --》蓝牙 --》 关闭免提
     */
    public void toggleSpeaker()
    {
        // The branches follow the system AudioManager state, while the speakerOn flag gates the
        // actual switches. Speakerphone off leads to turnSpeakerOn. Speakerphone on with Bluetooth
        // available but SCO off moves audio to SCO, and only if speakerOn is set. Anything else
        // leads to turnSpeakerOff.
        AudioManager audioMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        if (!audioMgr.isSpeakerphoneOn())
        {
            turnSpeakerOn();
        }
        else if (CallApi2.isBluetoothAvailable() && !audioMgr.isBluetoothScoOn())
        {
            if (speakerOn)
            {
                CallApi2.turnBluetoothSco(true);
                speakerOn = false;
            }
        }
        else
        {
            turnSpeakerOff();
        }

        // Observers are notified after every branch, including one where the speakerOn guard
        // blocked the change.
        registerCallListener();
    }
    
    /**
     * 转移监听事件接收
     */
    private BroadcastReceiver transferResultReceiver = new CallTransferReceiver(this);
    
    /**
     * 转移任务结束接收
     */
    private BroadcastReceiver transferTerminatedReceiver = new TransferTerminalReceiver(this);
    
    /**
     * 转移结果事件处理
     * 
     * @param rstCode
     *          呼叫转移结果
     */
    protected void onTransferResult(long rstCode)
    {
        // The default only logs the code; subclasses override it to react.
        LogHelper.logError(tag, "transfer--->dealTransferReceiver  rstCode==" + rstCode);
    }
    
    /**
     * 呼叫转移结束事件处理
     */
    protected void onTransferTerminated(long rstCode)
    {
        // Default only logs; subclasses override for their own cleanup.
        LogHelper.logError(tag, "transfer--->dealTransferTerminalReceiver  rstCode==" + rstCode);
    }
    
    /**
     * 会议锁定结果广播接收器
     */
    private BroadcastReceiver lockMeetingReceiver = new LockMeetingReceiver(this);
    
    /**
     * 会议解锁结果广播接收器
     */
    private BroadcastReceiver unlockMeetingReceiver = new UnlockMeetingReceiver(this);
    
    /**
     * 延长会议结果广播接收器
     */
    private BroadcastReceiver prolongMeetingReceiver = new ProlongMeetingReceiver(this);
    
    /**
     * 结束会议结果广播接收器
     */
    private BroadcastReceiver closeMeetingReceiver = new CloseMeetingReceiver(this);
    
    /**
     * 会议状态变更回调
     * 
     * @param event
     */
    protected void onLockMeetingResult(MeetingEventInfo event)
    {
    }
    
    /**
     * 与会成员加入回调
     * 
     * @param event
     */
    protected void onUnlockMeetingResult(MeetingEventInfo event)
    {
    }
    
    /**
     * 与会成员离开回调
     * 
     * @param event
     */
    protected void onProlongMeetingResult(MeetingEventInfo event)
    {
    }
    
    /**
     * 与会成员更新回调
     * 
     * @param event
     */
    protected void onCloseMeetingResult(MeetingEventInfo event)
    {
    }
    
    /**
     * 重新回到前台后触发的事件
     */
    protected void onQosReported()
    {
    }
    
    /**
     * 接收新意图的触发事件
     * 
     * @param intent 传入新意图
     */
    protected void onTempPasswordReceived(Intent intent)
    {
    }
    
    /**
     * 会议ID发生变化后执行的方法
     * 
     * @param meetingId 获取到的会议ID
     */
    protected void onConnInfoReported(String meetingId)
    {
    }
    
    /**
     * 移出会议更新回调
     * 
     * @param event
     */
    protected void onTempPasswordLoginResult(MeetingEventInfo event)
    {
    }
    
    /**
     * 暂停当前会议的控制函数
     */
    protected void onConnectivityLost()
    {
    }
    
    /**
     * QOS上报广播接收器
     */
    private BroadcastReceiver qosReportReceiver = new MeetingQosReceiver(this);

    /**
     * 重写初始化布局函数
     */
    protected abstract void initMeetingUi();
    
    /**
     * 重写点击事件执行函数
     * 
     * @param view 点击的视图对象
     */
    protected abstract void handleClick(View view);
    
    /**
     * Field initializers run when the object is created, before initListeners, so these receivers
     * exist by the time they are registered even though they are declared after the methods.
     */
    private BroadcastReceiver tempPasswordReceiver = new TempPasswordReceiver(this);
    
    private BroadcastReceiver loginTmpPwdReceiver = new TempPasswordLoginReceiver(this);
    
    private BroadcastReceiver connInfoReceiver = new ConnInfoReceiver(this);
    
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    
    /**
     * 禁用后退键
     */
    @Override
    public void onBackPressed()
    {
    }
}
