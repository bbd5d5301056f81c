/*
 * Runs the audio call screen, which shows one call or two parallel calls. startCallSession fills
 * the top, middle and bottom frames with fragments for the active session, and the status,
 * conference and media-change callbacks then swap or update those fragments. Transfer, three-party
 * conference, switching calls and answering a second call all begin with a hold request.
 * onActivityResult or a listener records transferType and shows the wait dialog, and the static
 * onHoldSuccess or onHoldFailed is later called with this activity and branches on that type. The
 * shared state is currentSession and currentCallSession, the callEntities and contactEntities maps
 * keyed by call id, and the static inConference flag. inConference outlives any one instance until
 * a conference release or onDestroy clears it.
 */
package com.huawei.xs.component.call.activity;

import com.huawei.xs.component.ComponentResourceIds;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallApi2;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.StringResources;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.util.ActivityHelper;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ObjectFormatter;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.call.biz.CallActions;
import com.huawei.xs.component.call.biz.CallInfo;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.biz.ClearCallHideNotificationService;
import com.huawei.xs.component.call.hold.CallHoldManager;
import com.huawei.xs.component.call.qos.CallDialogs;
import com.huawei.xs.component.call.qos.CallUiUtil;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.call.service.CallSupplyListener;
import com.huawei.xs.component.call.service.CallerInfo;
import com.huawei.xs.component.call.widget.XSPBlurRelativeLayout;
import com.huawei.xs.widget.base.util.NotificationCanceller;
import com.huawei.xs.widget.base.util.NotificationCanceller;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.service.XSDistanceSensor;
import com.huawei.xs.widget.call.util.CallHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Audio call activity whose static helpers take the instance as their first argument, so listener
 * and task classes can drive its package-private state.
 */
@TargetApi(11)
public class ACT_CallAudioCall extends ACT_CallBase {

    static final String CALL_TAG = ACT_CallAudioCall.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this screen. It is set by conference status 0
     * or 1 and by startThreeWayCall, and cleared by conference status 2 and onDestroy. While it is
     * true, onIncomingCall terminates every new call.
     */
    private static boolean inConference = false;
    /**
     * Id of the waiting call to answer once the current call is held; the default branch of
     * onHoldSuccess reads it and then sets it back to null.
     */
    Long pendingCallId;// 来电的会话ID
    /**
     * Target of a call switch; only the Switch branch of onHoldSuccess reads it, and it is nulled
     * after that call is resumed.
     */
    Long switchCallId;// 切换的目标会话ID
    /**
     * Call id to CallInfo. startCallSession rebuilds it with a single entry for the active
     * session, so lookups for any other id return null.
     */
    Map callEntities;// 会话实体
    /**
     * Call id to CallerInfo. startCallSession rebuilds it empty, so lookups return null unless
     * another class fills it.
     */
    Map contactEntities;// 联系人实体
    protected CallInfo currentCallEntity;// 当前会话实体
    CallerInfo currentContact;// 当前联系人实体
    CallSessionInfo currentCallSession;// 当前会话
    RemoteInvoker remoteInvoker;
    /**
     * Passed as the video-invitation flag in every argument bundle that showOutgoingCallMenu
     * builds.
     */
    private boolean upToVideoInvitation = false;
    private boolean callActive = false;
    /**
     * Reattached to the show-keyboard button of every new outgoing menu fragment, because each
     * menu rebuild creates a fresh fragment.
     */
    private View.OnClickListener menuClickListener = new AudioCallClickListener(this);

    CallSession currentSession = null;// 当前普通会话
    CallSession pendingCall;// 来电的会话
    CallSession secondCall;

    boolean transferring;// 正在呼叫转移的标志位
    /**
     * Picks the branch that onHoldSuccess takes once a hold request succeeds; onActivityResult
     * stores it when it starts a transfer or three-party hold.
     */
    int transferType = CallAction.Normal;
    boolean supplementPending = false;
    /**
     * Contacts picked for a transfer (request 1003). getSelectedNumbers iterates it with no null
     * check, so it must be set before that method runs.
     */
    List selectedContacts;// 从联系人界面传回的联系人数组
    /**
     * Contacts picked for a three-party call (request 1101). The TransferToMeetingCall branch
     * dials the first element, so that branch needs the list to be non-empty.
     */
    List selectedAttendees;
    CallSupplyListener supplementListener = new AudioCallIncomingListener(this);
    CallSupplementListener holdListener = new AudioCallSessionListener(this);
    LongValueListener supplementInfoListener = new AudioCallIdListener(this);

    /**
     * Cleared when a hold completes, fails, or the network drops, so a later switch is not blocked
     * by a stale flag.
     */
    boolean switchingHold = false;

    FRA_CallTopInfo topInfoFragment;
    FRA_CallAudioMiddleInfo middleInfoFragment;
    FRA_CallIncomingAudioCallMenu incomingMenuFragment;
    FRA_CallOutgoingCallMenu outgoingMenuFragment;
    FRA_CallSupplementIncoming supplementIncomingFragment;
    FRA_CallSupplementInfo supplementInfoFragment;

    /**
     * startCallSession recreates all four slide animations every time it runs; each moves by a
     * full view height in 200 ms.
     */
    private Animation slideDownIn;// 顶部block，从上至下滑入
    private Animation slideUpOut;// 顶部block，从下至上滑出
    private Animation slideUpIn;// 下端block，从下至上滑入
    private Animation slideDownOut;// 下端block，从上至下滑出
    XSWWaitDialog waitDialog;
    private XSDistanceSensor distanceSensor;
    XSPBlurRelativeLayout blurBackground;
    FrameLayout topFrame;
    FrameLayout contentFrame;
    FrameLayout bottomFrame;
    FrameLayout supplementFrame;
    ImageView videoDefaultBg;

    /**
     * The five receivers are registered on the local broadcast manager in initListeners and
     * removed in onDestroy; the two lists must stay paired.
     */
    private BroadcastReceiver meetingScheduleReceiver = new AudioCallMeetingResultReceiver(this);
    private BroadcastReceiver callDiagnosesReceiver = new AudioCallIdleReceiver(this);
    private BroadcastReceiver conferenceEnteredReceiver = new AudioCallConferenceReceiver(this);
    private BroadcastReceiver confStatusReceiver = new AudioCallSendInfoReceiver(this);
    private BroadcastReceiver connInfoReceiver = new AudioCallNoopReceiver(this);

    /**
     * @category 隐藏中部信息，显示拨号盘
     */
    static void showKeypadPanel(ACT_CallAudioCall call)
    {
        if (call.outgoingMenuFragment != null && call.middleInfoFragment != null)
        {
            if (call.topInfoFragment != null)
            {
                call.topInfoFragment.setAddContactVisible(false);
                call.outgoingMenuFragment.showDtmfKeyboard();
            }
            else
            {
                // No top fragment exists yet. One is created with the meeting flag copied from the
                // launching intent and the add-contact flag set, then the same keypad steps as the
                // other branch follow.
                call.topInfoFragment = new FRA_CallTopInfo();
                boolean isMeetingCallIncoming = call.getIntent().getBooleanExtra("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", false);
                Bundle topInfoArgs = new Bundle();
                topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", isMeetingCallIncoming);
                topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_ADD_CONTACT_BUTTON_SHOW", true);
                call.topInfoFragment.setArguments(topInfoArgs);
                call.topInfoFragment.setAddContactVisible(false);
                call.outgoingMenuFragment.showDtmfKeyboard();
            }
            // Closes the more-menu and hides the caller header and calling icon so the keypad has
            // the space.
            call.outgoingMenuFragment.hideMoreMenu();
            call.middleInfoFragment.headerFrame.setVisibility(View.GONE);
            call.middleInfoFragment.callingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the answered supplementary session the current one by looking up its entities by call
     * id.
     */
    static void onSupplementCallAnswered(ACT_CallAudioCall call, CallSession session)
    {
        call.currentCallSession.getCallSession();
        call.currentCallSession.getCallSession();
        call.currentCallEntity = (CallInfo)call.callEntities.get(session.getCallId());
        call.currentContact = (CallerInfo)call.contactEntities.get(session.getCallId());
        LogHelper.d(CALL_TAG, "-->callSupplement end and answer the call sessionId[" + session.getCallId() + "] CurrentCallEntity = " + ObjectFormatter.format(call.currentCallEntity) + " , mCurrentContact = " + ObjectFormatter.format(call.currentContact));
        // Only call type 0 gets the audio routing from notifyCallEstablished and the supplement
        // info bar. Every type has its supplement frame hidden.
        if (session.getCallType() == 0)
        {
            call.notifyCallEstablished();
            call.showSupplementInfo(false);
        }
        call.hideSupplementFrame();
    }

    /**
     * Loads the session asynchronously through AudioCallLoadTask, passing the single id as the
     * task argument.
     */
    static void loadSession(ACT_CallAudioCall call, Long sessionId)
    {
        new AudioCallLoadTask(call).execute(new Long[] {sessionId});
    }

    /**
     * Clears the pending switch and the wait dialog before the toast, so the screen is not left
     * blocked behind a dialog that cannot be cancelled.
     */
    static void onNetworkDisconnected(ACT_CallAudioCall call)
    {
        call.switchingHold = false;
        call.dismissWaitDialog();
        ToastHelper.show(call.activity, ComponentResourceIds.str_network_disconnected_error_title);
    }

    /**
     * @category 激活会话保持成功后，按补充业务类型继续处理
     */
    static void onHoldSuccess(ACT_CallAudioCall call)
    {
        // Captures the held session before any branch reassigns currentSession, so the conference
        // branch hands the original call onward.
        CallSession heldSession = call.currentCallSession.getCallSession();
        switch (call.transferType)
        {
        case CallAction.TransferToNormalCall:
        {
            LogHelper.d(CALL_TAG, "-->callSupplement transfer hold success!");
            // Builds the transfer target from the picked contacts; an empty result skips the
            // transfer request, and the held call stays held.
            String transferTo = call.getSelectedNumbers();
            if (!TextUtils.isEmpty(transferTo))
            {
                // Sends an unattended transfer of the current session to the concatenated target
                // string.
                call.currentSession.callUnattendedTransfer(transferTo);
            }
            break;
        }
        case CallAction.to3PTYHold:
        {
            call.dismissWaitDialog();
            // Media type for the meeting screen: held call type 0 gives 0, and any other type
            // gives 2 (for example, type 1 gives 2).
            int mediaType = heldSession.getCallType() == 0 ? 0 : 2;
            LogHelper.e(CALL_TAG, "transfer--->doHoldSuccess ===>transfer!");
            Context context = call.activity;
            List attendees = new ArrayList();
            // The local account is normalized and turned into a URI. That URI drives both the
            // display-name lookup and the SIP domain of the first attendee.
            String loginUri = NumberUtils.toUri(NumberUtils.normalizeNumber(LoginApi.getCurrentAccount()));
            Address2 loginContact = new Address2(ContactInfoUtil.getDisplayName(loginUri), LoginApi.getCurrentAccount(), loginUri);
            // The local user goes first with final argument 1, and the remote party is added next
            // with 0.
            attendees.add(new Attendee(loginContact.getName(), loginContact.getUri(), null, null, null, null, ContactInfoUtil.getSipDomain(loginContact.getUri()), 1));
            LogHelper.d(CALL_TAG, "xyz--------------invite \uff1aA----> loginContact.getName():" + loginContact.getName() + ", loginContact.getUri():" + loginContact.getUri());
            String displayName = ContactInfoUtil.getDisplayName(call.currentCallSession.getCallSession().getSipPeerInfo(3));
            // A remote party in SIP URI form is added with its SIP domain. Otherwise it is added
            // by plain phone number with a null domain.
            if (ContactInfoUtil.isSipUri(call.currentCallSession.getRemoteName()))
            {
                attendees.add(new Attendee(displayName, call.currentCallSession.getRemoteName(), null, null, null, null, ContactInfoUtil.getSipDomain(call.currentCallSession.getRemoteName()), 0));
                LogHelper.d(CALL_TAG, "xyz--------------invite \uff1aB----> displayname:" + displayName + ", getPeerSipNumber:" + call.currentCallSession.getRemoteName());
            }
            else
            {
                attendees.add(new Attendee(displayName, call.currentCallSession.getPhoneNumber(), null, null, null, null, null, 0));
                LogHelper.d(CALL_TAG, "xyz--------------invite \uff1aB----> displayname:" + displayName + ", getPeerNumber:" + call.currentCallSession.getPhoneNumber());
            }
            List selected = call.selectedAttendees;
            // 跳转到会议呼叫界面
            if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE"))
            {
                Intent intent = new Intent();
                intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
                Bundle bundle = new Bundle();
                bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
                bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_FROM", 1);
                bundle.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_SUBJECT", null);
                bundle.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_SELECTED_CONTACTS", (Serializable)selected);
                bundle.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_ATTENDEE_LIST", (Serializable)attendees);
                bundle.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION", heldSession);
                bundle.putBoolean("com.huawei.xs.component.base.itf.meeting.EXTRAS_IS_AUTO_INVITE", false);
                bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 2);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            break;
        }
        case CallAction.Switch:
        {
            // Cleared before the id check, so a switch with no target still releases the flag.
            call.switchingHold = false;
            if (call.switchCallId != null)
            {
                LogHelper.d(CALL_TAG, "-->callSupplement switch hold success!");
                // Resumes the target call, makes its entities current and highlights it in the
                // supplement info bar. The middle fragment and outgoing menu are then rebuilt with
                // the video switch off, since two calls are up.
                call.currentSession = CallApi.getCallById(call.switchCallId.longValue());
                call.currentSession.unHold();
                call.currentCallEntity = (CallInfo)call.callEntities.get(call.currentSession.getCallId());
                call.currentContact = (CallerInfo)call.contactEntities.get(call.currentSession.getCallId());
                call.supplementInfoFragment.selectCall(call.currentSession.getCallId());
                call.showAudioCallInfo();
                call.showOutgoingCallMenu(false);
                call.switchCallId = null;
                call.dismissWaitDialog();
            }
            break;
        }
        case CallAction.TransferToMeetingCall:
        {
            call.dismissWaitDialog();
            // Dials the first picked contact. A private account replaces the URI only when the URI
            // lacks "sip:" and the account is non-empty: uri "sip:a@b" dials the URI, while a URI
            // without that prefix and privateAccount "x" dials "x".
            UcContact contact = (UcContact)call.selectedAttendees.get(0);
            String uri = contact.uri;
            call.currentSession = CallApi.initiateAudioCall(!uri.contains("sip:") && !TextUtils.isEmpty(contact.privateAccount) ? contact.privateAccount : uri);
            call.currentCallEntity = (CallInfo)call.callEntities.get(call.currentSession.getCallId());
            call.currentContact = (CallerInfo)call.contactEntities.get(call.currentSession.getCallId());
            LogHelper.d(CALL_TAG, "-->callSupplement end and answer Hold success!");
            // Rebuilds the whole screen around the new outgoing session, including fresh entity
            // maps and menus.
            call.startCallSession(new CallSessionInfo(call.currentSession));
            break;
        }
        default:
        {
            // With no waiting call recorded there is nothing to answer, so the branch exits
            // without touching the dialog or frames.
            if (call.pendingCallId == null)
            {
                break;
            }
            // The waiting call is looked up again because it may have ended during the hold. If it
            // is gone, the held call is resumed instead of answered.
            call.pendingCall = CallApi.getCallById(call.pendingCallId.longValue());
            if (call.pendingCall != null)
            {
                call.currentSession = call.pendingCall;
                call.currentCallEntity = (CallInfo)call.callEntities.get(call.pendingCall.getCallId());
                call.currentContact = (CallerInfo)call.contactEntities.get(call.pendingCall.getCallId());
                LogHelper.d(CALL_TAG, "-->callSupplement end and answer Hold success!");
                call.notifyCallEstablished();
                call.showSupplementInfo(true);
                call.showOutgoingCallMenu(false);
            }
            else
            {
                call.currentCallSession.getCallSession().unHold();
            }
            // Both outcomes end the same way: the supplement frame is hidden, the pending id is
            // cleared and the wait dialog is closed.
            call.hideSupplementFrame();
            call.pendingCallId = null;
            call.dismissWaitDialog();
            break;
        }
        }
    }

    /**
     * Hold was refused: clears the switch flag and dialog and shows a hold-failure toast;
     * transferType is left as it was.
     */
    static void onHoldFailed(ACT_CallAudioCall call)
    {
        call.switchingHold = false;
        call.dismissWaitDialog();
        ToastHelper.show(call.activity, ComponentResourceIds.str_call_status_request_hold_fail_004_020);
    }

    /**
     * Needs supplementFrame, which is only looked up in onIncomingCall when more than one call
     * exists.
     */
    static void showSupplementFrame(ACT_CallAudioCall call)
    {
        call.supplementFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Blurs the caller's large photo into the background, and leaves the background unchanged when
     * there is no contact or photo.
     */
    static void refreshBlurBackground(ACT_CallAudioCall call)
    {
        if (call.currentContact != null && call.currentContact.largePhoto != null)
        {
            call.blurBackground.setBitmap(call.currentContact.largePhoto);
        }
    }

    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.call_activity_001_main);
        blurBackground = (XSPBlurRelativeLayout)findViewById(ResourceIds.rl_content_background);
        videoDefaultBg = (ImageView)findViewById(ResourceIds.iv_video_default_bg);
        topFrame = (FrameLayout)findViewById(ResourceIds.top_frame_view);
        contentFrame = (FrameLayout)findViewById(ResourceIds.content_frame_view);
        bottomFrame = (FrameLayout)findViewById(ResourceIds.bottom_frame_view);
        videoDefaultBg.setVisibility(View.GONE);
        waitDialog = new XSWWaitDialog(activity);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setCancelable(false);
        mediaPlayer = new MediaPlayer();
    }

    /**
     * @category 隐藏补充业务界面
     */
    final void hideSupplementFrame()
    {
        if (supplementFrame != null)
        {
            supplementFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initListeners()
    {
        remoteInvoker = RemoteInvoker.getInstance(activity);
        LocalBroadcastManager.getInstance(activity).registerReceiver(meetingScheduleReceiver, new IntentFilter("com.huawei.xs.component.base.constants.INTENT_FILTER_MEETING_SCHEDULE_RESULT"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(conferenceEnteredReceiver, new IntentFilter("com.huawei.rcs.call.CONFERENCE_ENTERED"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(confStatusReceiver, new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(callDiagnosesReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_DIAGNOSES_REPORT"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(connInfoReceiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT"));
        startService(new Intent(this, ClearCallHideNotificationService.class));
    }

    @Override
    protected final void initData()
    {
        callActive = false;
        startCallSession(null);
    }

    /**
     * Builds the screen for one session. It runs at start, after a three-way call is created and
     * after a transfer to a meeting call, so each run replaces the fragments and entity maps.
     */
    private void startCallSession(CallSessionInfo callSession)
    {
        // Hold handlers are registered with the application context on every entry. onDestroy
        // unregisters them once.
        CallHoldManager.getInstance();
        CallHoldManager.registerHandlers();
        CallHoldManager.getInstance().register(getApplication());

        // 如果话单已结束，激活此界面的会话已从Call Service中删除，无需重复显示此界面
        if (CallStateHelper.finishIfCallEnded(activity))
        {
            return;
        }

        // 获取话单信息
        if (callSession != null)
        {
            currentCallSession = callSession;
        }
        else
        {
            currentCallSession = CallHelper.getActiveCallService();
        }
        currentSession = currentCallSession.getCallSession();
        // 本次通话如果为会议通话，处理完first call后再次进入本方法时，将不再注册距离感应器，保持之前的状态

        // 距离传感器
        if (distanceSensor == null)
        {
            distanceSensor = new XSDistanceSensor(activity);
            distanceSensor.show();
        }

        // 创建上下block滑入/滑出的动画
        slideDownIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideDownIn.setDuration(200);
        slideUpOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideUpOut.setDuration(200);
        slideUpIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideUpIn.setDuration(200);
        slideDownOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideDownOut.setDuration(200);
        // 顶部block，通话模式下的
        topInfoFragment = new FRA_CallTopInfo();
        boolean isMeetingCallIncoming = getIntent().getBooleanExtra("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", false);
        Bundle topInfoArgs = new Bundle();
        topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", isMeetingCallIncoming);
        topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_AUDIO_CALL_INCOMING", true);
        topInfoFragment.setArguments(topInfoArgs);
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.top_frame_view, topInfoFragment, "FRA_CallTopFrame").commitAllowingStateLoss();
        // 显示中部界面
        showAudioCallInfo();
        // 根据来电状态，配置底部界面
        if (currentCallSession.getCallSession().getSessionType() == 4
                || currentCallSession.getCallSession().getSessionType() == 5)
        {
            showOutgoingCallMenu(true);
        }
        else
        {
            if (currentCallSession.isInProgress())// 去电
            {
                incomingMenuFragment = null;
                // 实例化底部带计时器通话界面
                outgoingMenuFragment = new FRA_CallOutgoingCallMenu();
                getSupportFragmentManager().beginTransaction().replace(ResourceIds.bottom_frame_view, outgoingMenuFragment, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
                // 设置点击事件
                outgoingMenuFragment.setShowKeyboardClickListener(menuClickListener);
                // Adds the outgoing session to CallManager, whose session count later drives the
                // two-call checks.
                CallManager.addSession(currentCallSession.getCallSession());
            }
            else
            // 来电
            {
                showIncomingCallMenu();
                AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
                // Audio goes over Bluetooth SCO when it is available and not yet on; otherwise the
                // speaker is switched to route 3.
                if (CallApi2.isBluetoothAvailable() && !audioManager.isBluetoothScoOn())
                {
                    CallApi2.turnBluetoothSco(true);
                }
                else
                {
                    CallApi.switchSpeakerTo(3);
                }
                // The ringtone plays only when the call feature check passes; status changes 0 and
                // 4 stop it.
                if (isCallFeatureEnabled())
                {
                    // 播放来电
                    playRingtone(currentCallSession.getCallSession());
                }
            }
        }

        // Session type 4 enables the menu buttons right away; for other types the buttons wait for
        // a status change.
        if (outgoingMenuFragment != null && 4 == currentCallSession.getCallSession().getSessionType())
        {
            outgoingMenuFragment.enableButtons(true);
        }
        // 保存当前call entity
        callEntities = new HashMap();
        callEntities.put(currentCallSession.getCallSession().getCallId(), currentCallEntity);
        contactEntities = new HashMap();

        // 注册监听
        CallManager.setSupplyListener(supplementListener);
    }

    /**
     * @category 显示来电菜单界面
     */
    private void showIncomingCallMenu()
    {
        // Nulling the outgoing reference makes every later outgoing-menu update skip while the
        // incoming menu is shown.
        outgoingMenuFragment = null;
        // 实例化底部来电界面
        incomingMenuFragment = new FRA_CallIncomingAudioCallMenu();
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.bottom_frame_view, incomingMenuFragment, "FRA_IncomingCallBottomFrame").commitAllowingStateLoss();
    }

    /**
     * @category 显示音频通话界面
     */
    final void showAudioCallInfo()
    {
        // A new middle fragment is created each time, so references to the old fragment's views no
        // longer point at what is on screen.
        middleInfoFragment = new FRA_CallAudioMiddleInfo();
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.content_frame_view, middleInfoFragment, "FRA_AudioCallContentFrame").commitAllowingStateLoss();
    }

    /**
     * @category 显示去电通话菜单
     */
    private void showOutgoingCallMenu(boolean isSwitchButtonEnable)
    {
        // Nulls the incoming reference, then builds a fresh outgoing menu. Its arguments carry the
        // video-invitation flag, the video-switch state passed in, and an enabled more-menu
        // button.
        incomingMenuFragment = null;
        // 实例化底部带计时器通话界面
        outgoingMenuFragment = new FRA_CallOutgoingCallMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();

        Bundle menuArgs = new Bundle();
        menuArgs.putBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", upToVideoInvitation);
        menuArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_VIDEO_SWITCH_BUTTON_ENABLED", isSwitchButtonEnable);
        menuArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MORE_MENU_BUTTON_ENABLED", true);
        outgoingMenuFragment.setArguments(menuArgs);
        // commitAllowingStateLoss lets the swap happen even after the activity state has been
        // saved, for example when a call event arrives in the background.
        fragmentManager.beginTransaction().replace(ResourceIds.bottom_frame_view, outgoingMenuFragment, "FRA_OutgoingCallBottomFrame").commitAllowingStateLoss();
        // 设置点击事件
        outgoingMenuFragment.setShowKeyboardClickListener(menuClickListener);
    }

    /**
     * 刷新图控状态
     */
    private void refreshCallControls(boolean isVideoSwitchButtonEnable)
    {
        // Enables the buttons and allows the video switch only for session type 4. It also hides
        // the bottom more-menu layout so the menu returns to its collapsed form.
        if (outgoingMenuFragment != null)
        {
            outgoingMenuFragment.enableButtons(true);
            if (currentCallSession.getCallSession() != null && 4 == currentCallSession.getCallSession().getSessionType())
            {
                outgoingMenuFragment.setVideoSwitchEnable(true);
            }
            else
            {
                outgoingMenuFragment.setVideoSwitchEnable(false);
            }
            if (outgoingMenuFragment.bottomMenuLayout != null)
            {
                outgoingMenuFragment.bottomMenuLayout.setVisibility(View.GONE);
            }
        }
        // 刷新添加按钮状态
        if (topInfoFragment != null)
        {
            // Add-contact visibility follows the argument; onResume passes true only for session
            // type 4.
            topInfoFragment.setAddContactVisible(isVideoSwitchButtonEnable);
        }
    }

    /**
     * 呼叫转换封装
     * 变更媒体不取代激活呼叫，不需要再次更新currentCallEntity和currentContact
     */
    @Override
    protected final void onTypeChangeRejected(CallSession session)
    {
        // 刷新图控状态
        refreshCallControls(true);
        ToastHelper.show(activity, ComponentResourceIds.str_call_status_video_request_refused_004_006);
    }

    @Override
    protected final void onTypeChangeCanceled(CallSession session)
    {

    }

    @Override
    protected final void onTypeChangeInvitation(CallSession session, int sessionType, int remoteUserType)
    {
        // Two parallel sessions mean a video upgrade is refused at once. With one session the
        // active call service is reloaded and the user is asked to accept or decline.
        super.onTypeChangeInvitation(session, sessionType, remoteUserType);

        // 会议通话时自动拒绝视频升级
        if (2 == CallManager.getSessionCount())
        {
            LogHelper.d(CALL_TAG, "-->callSupplement callTypeChangedInvitationReceiver auto reject add video!");
            currentCallSession.getCallSession().rejectAddVideo();
        }
        else
        {
            currentCallSession = CallHelper.getActiveCallService();
            CallDialogs.showVideoRequestDialog(activity, new AudioCallHoldDialogListener(this), new AudioCallEndDialogListener(this));
        }
    }

    @Override
    protected final void onTypeChanged(CallSession session, int type, int callFailCause)
    {
        super.onTypeChanged(session, type, callFailCause);
        // The "return to call" notification is cleared before the video screen starts. finish
        // keeps only one call screen open.
        NotificationCanceller.cancelNotification();
        // Hands over to the video screen with the type-changed flag and ends this one.
        Intent intent = new Intent(this, ACT_CallVideoCall.class);
        intent.putExtra("IS_CALL_TYPE_CHANGED", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected final void onIncomingCall(CallSession session)
    {
        // A new call during a conference is terminated and removed from CallManager so the session
        // count stays at the conference's value.
        super.onIncomingCall(session);
        callActive = true;
        if (inConference == true)
        {
            session.terminate();
            CallManager.removeSession(session.getCallId());// 刷新会话状态
        }
        else
        {
            List secondCall = CallApi.getCallList();
            // 已经有通话时收到新来电，显示来电补充业务界面
            if (null != secondCall && secondCall.size() > 1)
            {
                supplementFrame = (FrameLayout)findViewById(ResourceIds.supplement_call_frame_view);
                // 来电补充业务界面
                supplementIncomingFragment = new FRA_CallSupplementIncoming();
                getSupportFragmentManager().beginTransaction().replace(ResourceIds.f_supplement_call, supplementIncomingFragment, "FRA_CallSupplementIncoming").commitAllowingStateLoss();
                supplementIncomingFragment.listener = holdListener;
                // 隐藏补充业务界面
                hideSupplementFrame();
            }
            // The supply listener handles the new session; only if it has been nulled is the
            // current call info refreshed in place.
            if (supplementListener != null)
            {
                supplementListener.onSessionSupplied(session);
                LogHelper.d("second", "call for second");
            }
            else
            {
                currentCallSession.refresh(session);
            }
        }
    }

    @Override
    protected final void onCallStatusChanged(CallSession session, int sessionType, int status)
    {
        super.onCallStatusChanged(session, sessionType, status);

        List callList = CallApi.getCallList();

        if (currentCallSession.getSessionId() != session.getCallId())
        {
            LogHelper.d(CALL_TAG, "onCallStatusChanged invalid call session");
        }
        currentCallSession.isInProgress();
        switch (sessionType)
        {
        case 0:// 对端释放挂断
        {
            // 停止播放铃音
            stopRingtone();

            // With no calls left the views are faded and the screen finishes after 500 ms.
            if (callList == null || callList.isEmpty())
            {
                // 会话释放
                dimCallViews();
                postRestoreViews();
            }

            // 非会议状态下，三方会话释放自动回退到双方会话
            if (!inConference)
            {
                // Outside a conference, going down to one session returns the screen to a
                // single-call layout.
                if (CallManager.getSessionCount() == 1)
                {
                    Long currentCallId = session.getCallId();
                    LogHelper.e(CALL_TAG, "call--->backToOneWayCalling");
                    switchingHold = false;
                    // session已经被删除，且菜单仍然处于转接界面状态
                    if (currentCallId == null && supplementFrame != null && supplementFrame.getVisibility() == View.VISIBLE)
                    {

                        LogHelper.e(CALL_TAG, "call--->backToOneWayCalling session is null OR supplementCall is Show.");

                    }
                    else
                    {
                        if (currentCallSession != null)
                        {
                            List sessionList = CallApi.getCallList();
                            // 切回双路通话状态
                            if (null != sessionList && !sessionList.isEmpty())
                            {
                                // When exactly one call remains it becomes current; a session of
                                // type 5 is resumed first, and the active call service is then
                                // reloaded.
                                if (sessionList.size() == 1)
                                {
                                    // 刷新当前激活会话
                                    this.currentSession = (CallSession)sessionList.get(0);
                                    if (5 == currentSession.getSessionType())
                                    {
                                        currentSession.unHold();
                                    }
                                    currentCallSession = CallHelper.getActiveCallService();
                                }

                                LogHelper.d(CALL_TAG, "-->callSupplement term hold calling");

                                if (outgoingMenuFragment != null)
                                {
                                    outgoingMenuFragment.setVideoSwitchEnable(true);
                                }
                                // The top bar is recreated when showSupplementInfo has nulled it;
                                // otherwise it is rebound to the remaining call and shows the
                                // add-contact button again.
                                if (topInfoFragment == null)
                                {
                                    showTopInfo();
                                }
                                else
                                {
                                    topInfoFragment.bindCall(currentCallSession);
                                    topInfoFragment.setAddContactVisible(true);
                                }
                                showAudioCallInfo();
                                // 激活会话如果是来电，显示来电控制菜单
                                if (2 == currentSession.getSessionType())
                                {
                                    showIncomingCallMenu();
                                }
                            }
                        }
                    }
                    hideSupplementFrame();
                }
            }
            break;
        }
        case 3:
        {
            callActive = true;
            break;
        }
        case 4:
        {
            // 停止播放铃音
            stopRingtone();
            // The top bar is restored only for a single session; with two sessions the supplement
            // info bar holds the top frame.
            if (CallManager.getSessionCount() < 2)
            {
                if (topInfoFragment == null)
                {
                    showTopInfo();
                }
                else
                {
                    topInfoFragment.setAddContactVisible(true);
                }
            }
            // 初始化输出菜单
            if (outgoingMenuFragment == null)
            {
                showOutgoingCallMenu(true);
            }
            else
            {
                // Two or more calls show the supplement info bar and an outgoing menu with the
                // video switch off. A single call without video gets the switch and buttons
                // enabled.
                if (callList.size() >= 2)
                {
                    showSupplementInfo(true);
                    showOutgoingCallMenu(false);
                    hideSupplementFrame();

                }
                else
                {
                    if (!currentSession.isVideoAdded())
                    {
                        outgoingMenuFragment.setVideoSwitchEnable(true);
                        outgoingMenuFragment.enableButtons(true);
                    }
                }
            }
            // 初始化音频界面
            if (middleInfoFragment != null)
            {
                middleInfoFragment.updateRippleVisibility();
            }
            break;
        }
        case 6:
        {
            // Status 6 hides add-contact and turns off the video switch, and the ripple visibility
            // is refreshed for the new state.
            if (topInfoFragment != null)
            {
                topInfoFragment.setAddContactVisible(false);
            }
            if (middleInfoFragment != null)
            {
                middleInfoFragment.updateRippleVisibility();
            }
            if (outgoingMenuFragment != null)
            {
                outgoingMenuFragment.setVideoSwitchEnable(false);
            }
            break;
        }
        default:
        {
            // 其他通话状态暂不处理

            break;
        }
        }

    }

    @Override
    protected final void onConferenceStatusChanged(CallSession session, int sessionType, int reason)
    {
        // Statuses 0 and 1 mark the conference as active. Status 2 stops the ringtone, fades the
        // views, schedules the finish and clears the static flag.
        super.onConferenceStatusChanged(session, sessionType, reason);
        switch (sessionType)
        {
        case 0:
        {
            inConference = true;
            break;
        }
        case 1:
        {
            inConference = true;
            break;
        }
        case 2:
        {
            // 停止播放铃音
            stopRingtone();

            // 会话释放
            dimCallViews();
            postRestoreViews();
            inConference = false;
            break;
        }
        default:
        {
            break;
        }
        }

    }

    /**
     * Same arguments as in showKeypadPanel, but this fragment is committed into the top frame.
     */
    private void showTopInfo()
    {
        topInfoFragment = new FRA_CallTopInfo();
        boolean isMeetingCallIncoming = getIntent().getBooleanExtra("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", false);
        Bundle topInfoArgs = new Bundle();
        topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MEETING_CALL_INCOMING", isMeetingCallIncoming);
        topInfoArgs.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_ADD_CONTACT_BUTTON_SHOW", true);
        topInfoFragment.setArguments(topInfoArgs);
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.top_frame_view, topInfoFragment, "FRA_CallTopFrame").commitAllowingStateLoss();
    }

    /**
     * @category 呼叫挂断后淡化呼叫界面控件
     */
    @SuppressLint("NewApi")
    private void dimCallViews()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            topFrame.setAlpha(0.4f);
            contentFrame.setAlpha(0.4f);
            bottomFrame.setAlpha(0.4f);
        }
        else
        {
            topFrame.getBackground().setAlpha(35);
            contentFrame.getBackground().setAlpha(35);
            bottomFrame.getBackground().setAlpha(35);
        }

    }

    /**
     * The Handler is bound to the calling thread's looper, so the finish runnable runs on that
     * thread 500 ms later, after the dimmed views have been seen.
     */
    private void postRestoreViews()
    {
        Handler restoreHandler = new Handler();
        restoreHandler.postDelayed(new AudioCallFinishRunnable(this), 500);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        NotificationCanceller.cancelNotification();

        if ((currentSession != null) && (currentSession.getSessionType() == 4))
        {
            refreshCallControls(true);
        }
        else
        {
            refreshCallControls(false);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The distance sensor is hidden here only when the activity is finishing; otherwise it
        // stays active while the screen is in the background.
        if (!this.isFinishing())
        {
            Intent intent = new Intent(this, ACT_CallAudioCall.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TextUtils.isEmpty(currentCallSession.getPhoneNumber());
        }
        else
        {
            if (null != distanceSensor)
            {
                distanceSensor.hide();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Undoes the hold registration and receivers. inConference is reset here because, being
        // static, it would otherwise carry into the next call screen.
        super.onDestroy();
        CallHoldManager.getInstance().unregister(getApplication());
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(meetingScheduleReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(conferenceEnteredReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(confStatusReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(callDiagnosesReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(connInfoReceiver);
        if (null != distanceSensor)
        {
            distanceSensor.hide();
        }
        inConference = false;
    }

    // 返回值，获取选中联系人数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogHelper.d(CALL_TAG, "onActivityResult() requestCode = " + requestCode + " , resultCode = " + resultCode);
        // Request 1003 with result 2003 is the transfer pick from openContactPicker; request 1101
        // with result 2003 is the three-party pick.
        if (1003 == requestCode && 2003 == resultCode)
        {
            this.selectedContacts = (List)data.getSerializableExtra("intent_param_selected_contact");
            if (selectedContacts != null)
            {
                String transferTo = this.getSelectedNumbers();
                // An empty target or one equal to the current number is refused. Otherwise the
                // current session is put on hold, and onHoldSuccess performs the transfer.
                if (!TextUtils.isEmpty(transferTo) && !transferTo.equals(currentCallSession.getPhoneNumber()))
                {
                    transferring = true;

                    ValueBuffer valueBuffer = new ValueBuffer();
                    valueBuffer.addObject(this.currentSession);
                    remoteInvoker.invoke("call.CallAudioHold", valueBuffer, new AudioCallSupplementCopyListener(this));
                    showWaitDialog();
                    transferType = CallAction.TransferToNormalCall;
                }
                else
                {
                    // 被转移号码为空或与当前号码相同，提示用户
                    ToastHelper.show(activity, ComponentResourceIds.str_call_status_request_transfer_fail_004_018);
                }
            }
        }
        else if (1101 == requestCode && 2003 == resultCode)
        {
            this.selectedAttendees = (List)data.getSerializableExtra("intent_param_selected_contact");
            if (this.selectedAttendees != null)
            {
                // A picked contact matching the current number is removed and the user is told; no
                // hold is requested, so the three-party call does not start.
                if (removeDuplicateContact(selectedAttendees))
                {
                    Toast.makeText(activity, getString(ComponentResourceIds.str_calling_with_selected_num), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    LogHelper.e(CALL_TAG, "transfer--->hold  callsession id = " + currentCallSession.getCallSession().getCallId() + "  type=" + currentCallSession.getCallSession().getCallType());
                    ValueBuffer valueBuffer = new ValueBuffer();
                    valueBuffer.addObject(currentCallSession.getCallSession());
                    remoteInvoker.invoke("call.CallAudioHold", valueBuffer, new AudioCallSupplementListener(this));
                    showWaitDialog();
                    transferType = CallAction.to3PTYHold;
                }
            }
        }

    }

    /**
     * 删除集合中和激活会话号码一样的联系人
     */
    private boolean removeDuplicateContact(List contacts)
    {
        if (contacts != null)
        {
            for (Object obj : contacts)
            {
                if (obj instanceof UcContact)
                {
                    UcContact curContact = (UcContact)obj;

                    // An empty selectedPeerNum is filled from the URI, which changes the caller's
                    // contact object. Matching then checks whether it contains the user part of
                    // the current number.
                    if (TextUtils.isEmpty(curContact.selectedPeerNum))
                    {
                        curContact.selectedPeerNum = curContact.uri;
                    }
                    if (curContact.selectedPeerNum.contains(ContactInfoUtil.extractUserPart(currentCallSession.getPhoneNumber())))
                    {
                        contacts.remove(obj);
                        return true;
                    }
                }
                else if (obj instanceof ContactNumber)
                {
                    ContactNumber curNativeContact = (ContactNumber)obj;
                    if (CallUiUtil.isSameNumber(activity, currentCallSession.getPhoneNumber(), curNativeContact.getNumber()))
                    {
                        contacts.remove(obj);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Joins the numbers of all picked contacts with no separator, so only a single pick gives a
     * dialable target. Example: one UcContact with empty selectedPeerNum and uri "sip:a@b" yields
     * "sip:a@b"; SIP and plain numbers are appended the same way.
     */
    final String getSelectedNumbers()
    {
        String numbers = "";
        for (Object obj : this.selectedContacts)
        {
            if (obj instanceof UcContact)
            {
                UcContact contact = (UcContact)obj;
                LogHelper.d(CALL_TAG, "--->callSupplement selected EabContact uri = " + contact.uri + ", name = " + contact.name);
                if (TextUtils.isEmpty(contact.selectedPeerNum))
                {
                    contact.selectedPeerNum = contact.uri;
                }
                if (ContactInfoUtil.isSipUri(contact.selectedPeerNum))// sip
                                                                      // uri格式
                {
                    numbers = numbers + contact.selectedPeerNum;
                }
                else
                // 号码格式
                {
                    numbers = numbers + contact.selectedPeerNum;
                }
            }
            else if (obj instanceof ContactNumber)
            {
                ContactNumber contact = (ContactNumber)obj;
                LogHelper.d(CALL_TAG, "--->callSupplement selected NativeContact number = " + contact.getNumber() + ", name = " + contact.getNormalizedNumber());
                numbers = numbers + contact.getNumber();
            }
        }
        return numbers;
    }

    // 显示等待框
    final void showWaitDialog()
    {
        // The isShowing guard stops a second hold request from showing the dialog twice.
        if (waitDialog != null && !waitDialog.isShowing())
        {
            waitDialog.show();
        }
    }

    /**
     * Returns the bottom area to its normal call layout: keypad hidden, more-menu closed and
     * deselected, bottom menu visible, add-contact hidden.
     */
    public final void restoreCallMenu()
    {
        showAudioInfoPanel();
        resetOutgoingMenu();
        resetMuteState(false);
        if (outgoingMenuFragment != null)
        {
            if (outgoingMenuFragment.bottomMenuLayout != null)
            {
                outgoingMenuFragment.bottomMenuLayout.setVisibility(View.VISIBLE);
            }
        }
        // 刷新添加按钮状态
        if (topInfoFragment != null)
        {
            topInfoFragment.setAddContactVisible(false);
        }
    }

    /**
     * Reverses showKeypadPanel: hides the DTMF keypad and shows the middle header again.
     */
    private void showAudioInfoPanel()
    {
        if (outgoingMenuFragment != null && middleInfoFragment != null)
        {
            outgoingMenuFragment.dtmfKeyboard.setVisibility(View.GONE);
            middleInfoFragment.headerFrame.setVisibility(View.VISIBLE);
            middleInfoFragment.callingIcon.setVisibility(View.GONE);
        }
    }

    private void resetOutgoingMenu()
    {
        if (outgoingMenuFragment != null)
        {
            // 关闭底部设置列表
            outgoingMenuFragment.hideMoreMenu();
        }
    }

    private void resetMuteState(boolean isMuted)
    {
        // Deselects the more-menu button so the next onMenuItemClick opens the menu instead of
        // closing it.
        if (outgoingMenuFragment != null && middleInfoFragment != null)
        {
            outgoingMenuFragment.moreMenuButton.setSelected(false);
        }
    }

    /**
     * Toggles the more-menu. A selected view closes it; otherwise the menu opens with buttons set
     * by the number of calls, and the view's selected state flips at the end.
     */
    public final void onMenuItemClick(View view)
    {
        boolean isClicked = true;
        showAudioInfoPanel();
        if (view.isSelected())
        {
            resetOutgoingMenu();
        }
        else
        {
            // 打开隐藏的底部转移图表菜单
            if (outgoingMenuFragment != null)
            {
                if (outgoingMenuFragment.moreMenuFrame != null)
                {
                    outgoingMenuFragment.moreMenuFrame.setVisibility(View.VISIBLE);
                    // 两路通话时只允许切换
                    if (CallApi.getCallList().size() == 2)
                    {
                        outgoingMenuFragment.transferButton.setEnabled(false);
                        outgoingMenuFragment.showKeyboardButton.setEnabled(false);
                        outgoingMenuFragment.to3PtyButton.setEnabled(true);
                    }
                    else
                    {
                        outgoingMenuFragment.transferButton.setEnabled(true);
                        outgoingMenuFragment.showKeyboardButton.setEnabled(true);
                        outgoingMenuFragment.to3PtyButton.setEnabled(false);
                    }
                }
                outgoingMenuFragment.bottomMenuLayout.bringToFront();
            }
        }

        view.setSelected(view.isSelected() ? false : isClicked);
    }

    public final void openContactPicker()
    {
        resetMuteState(false);
        resetOutgoingMenu();
        // Request code 1003 ties the picker result to the transfer branch of onActivityResult.
        ContactLauncher.selectSingleEabContact(activity, 1003);
    }

    public final void startThreeWayCall()
    {
        resetMuteState(false);
        resetOutgoingMenu();
        // Merges every current call into a conference. On success it becomes the current session,
        // inConference is set, and startCallSession rebuilds the screen; a null result leaves
        // everything as it was.
        CallSession session = ConferenceApi.createConf(CallApi.getCallList(), null);
        if (session != null)
        {
            LogHelper.e(CALL_TAG, "to3PTY--->session ===>null");
            currentSession = session;
            // 更新会话实体
            currentCallEntity = (CallInfo)callEntities.get(currentSession.getCallId());
            currentContact = (CallerInfo)contactEntities.get(currentSession.getCallId());

            inConference = true;

            CallSessionInfo newCallSession = new CallSessionInfo(session);

            startCallSession(newCallSession);
        }
    }

    @Override
    protected final void onTransferResult(int result)
    {
        dismissWaitDialog();

        // A non-zero result means the transfer failed, so the held call is resumed; zero only logs
        // success.
        if (result != 0)
        {
            LogHelper.d(CALL_TAG, "--->callSupplement transfer fail!");
            ToastHelper.show(activity, ComponentResourceIds.str_call_status_request_transfer_fail_004_018);
            currentSession.unHold();
        }
        else
        {
            LogHelper.d(CALL_TAG, "--->callSupplement transfer success!");

        }
    }

    @Override
    protected final void onTransferTermed(int result)
    {
        dismissWaitDialog();

        // Same handling as onTransferResult: a non-zero result shows the failure toast and resumes
        // the held call.
        if (result != 0)
        {
            LogHelper.d(CALL_TAG, "--->callSupplement transfer terminal fail!");
            ToastHelper.show(activity, ComponentResourceIds.str_call_status_request_transfer_fail_004_018);
            currentSession.unHold();
        }
        else
        {
            LogHelper.d(CALL_TAG, "--->callSupplement transfer terminal success!");

        }
    }

    // 关闭等待
    final void dismissWaitDialog()
    {
        if (waitDialog != null && waitDialog.isShowing())
        {
            waitDialog.dismiss();
        }
    }

    final void notifyCallEstablished()
    {
        // Writes config key 77 with the value from ActivityHelper. It then sends pendingCall's
        // audio to route 0 unless the current session has no call or already has video.
        CallApi.setConfig(77, Integer.MAX_VALUE, ActivityHelper.getConfigValue(activity));
        if (currentCallSession.getCallSession() == null || !currentCallSession.getCallSession().isVideoAdded())
        {
            // 默认路由
            CallActions.routeAudio(pendingCall, 0);
        }
    }

    private void showSupplementInfo(boolean isShow)
    {
        // Only true does anything. Nulling topInfoFragment makes later status handling recreate
        // the top bar through showTopInfo, and the middle fragment is rebuilt to match.
        if (isShow)
        {
            // 主要针对会议邀请和转接
            topInfoFragment = null;
            supplementInfoFragment = new FRA_CallSupplementInfo();
            supplementInfoFragment.listener = supplementInfoListener;
            getSupportFragmentManager().beginTransaction().replace(ResourceIds.top_frame_view, supplementInfoFragment, "FRA_CallSupplementInfo").commitAllowingStateLoss();
            // 重新修改界面显示效果
            showAudioCallInfo();
        }
    }

    /**
     * @param incomingCallSession
     * @category transfer 方式时呼叫升级会议处理，升级前结束当前的音频通话界面
     */
    public final void passiveJoinConference(CallSession incomingCallSession)
    {
        int mediaType;
        // A null session returns without finishing the screen; any other session finishes it,
        // whether or not the meeting screen can be launched.
        if (incomingCallSession == null)
        {
            return;
        }

        // Call type 0 maps to media type 0 and every other type to 2, matching onHoldSuccess.
        // Invoke type 4 is then passed in place of the 2 used for the three-party hold.
        if (incomingCallSession.getCallType() == 0)
        {
            mediaType = 0;
        }
        else
        {
            mediaType = 2;
        }
        LogHelper.e(CALL_TAG, "transfer--->passiveJoinConfByTransfer  mediaType==" + mediaType + " session id = " + incomingCallSession.getCallId());
        Context context = activity;
        // 跳转到会议呼叫界面
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE"))
        {

            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
            Bundle bundle = new Bundle();
            bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
            bundle.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION", incomingCallSession);
            bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 4);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        finish();
    }
}
