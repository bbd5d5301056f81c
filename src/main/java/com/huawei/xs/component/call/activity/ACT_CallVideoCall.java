/*
 * Drives the video call screen. initData picks the fragments for the content, top, supplement and
 * bottom frames, based on the launch intent and the active call session. The call callbacks then
 * swap these fragments as the call is answered, changes type or ends. Helper handlers, listeners
 * and runnables are built with this activity and share its package-visible state: the video
 * fragment, the outgoing menu fragment, the visibility frames and the slide animations. Each
 * branch that sets one of outgoingMenuFragment or incomingMenuFragment nulls the other. The
 * orientation sensor runs only between onResume and onPause.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.biz.CallEntity;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.service.XSOrientationSensor;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.List;

public class ACT_CallVideoCall extends ACT_CallBase {
    private final String tag = "ACT_CallVideoCall";
    FrameLayout topFrame;
    FrameLayout bottomFrame;
    private FRA_CallTopInfo topInfoFragment;
    private FRA_CallVideoMiddleInfo videoMiddleInfoFragment;
    private FRA_UCCallSupplementIncoming supplementFragment;
    FRA_CallOutgoingCallMenu outgoingMenuFragment;
    private FRA_CallIncomingVideoCallMenu incomingMenuFragment;
    FRA_CallVideoCall videoCallFragment;

    /**
     * Set once by notifyFirstEventOnce, so StepTables.onClickStep runs for the first handled event
     * only.
     */
    boolean videoSwitchHandled;

    /**
     * Taken from CallHelper when a call is active. Otherwise initData rebuilds it from the
     * intent's CallEntity.
     */
    private CallSessionInfo callService;

    private XSOrientationSensor orientationSensor;

    /**
     * False only when a wired headset was plugged in when initData ran. Read when the outgoing
     * menu is built or updated.
     */
    private Boolean isSpeakerOn;

    /**
     * From the launch intent. When true, initData does not add video to a type-0 session, and the
     * flag is passed on to the outgoing menu.
     */
    private boolean isUpToVideoInvitation = false;
    /**
     * From the launch intent. When true, initData shows the video fragment at once instead of the
     * middle info fragment.
     */
    private boolean isCallTypeChanged = false;

    /**
     * Used on topFrame by toggleMenus. slideDownIn enters from one frame height above, and
     * slideUpOut leaves upward. Both are built at the end of initData, so toggleMenus must not run
     * before that.
     */
    Animation slideDownInAnimation;
    Animation slideUpOutAnimation;

    /* 底部菜单的动画 */
    Animation slideUpInAnimation;
    Animation slideDownOutAnimation;

    int callStatus = 0;

    /* 界面刷新Handler */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new VideoCallUpdateHandler(this);

    /* 通话界面事件监听器 */
    IntentListener videoCallListener = new VideoCallTouchEventListener(this);
    private CallStateListener callStateListener = new VideoCallEventListener(this);
    private View.OnClickListener menuClickListener = new VideoCallClickListener(this);

    void rotateVideo(int orientation) {
        // The renderer turns by orientation times 90 degrees; for example, 3 gives 270.
        CallApi.setVideoRenderRotate(orientation * 90);
        XSPShowVideo showVideo = this.videoCallFragment.getVideoView();
        // Orientations 1 and 3 rotate the camera image of the shown video; any other value
        // re-applies the view orientation. videoCallFragment must already be set, and nothing
        // changes while it has no video view.
        if (orientation != 1 && orientation != 3) {
            if (this.outgoingMenuFragment != null && showVideo != null) {
                showVideo.applyOrientation(orientation);
            }
            else if (showVideo != null) {
                showVideo.applyOrientation(orientation);
            }
        }
        else if (this.outgoingMenuFragment != null && showVideo != null) {
            showVideo.applyCameraRotation(orientation);
        }
        else if (showVideo != null) {
            showVideo.applyCameraRotation(orientation);
        }
    }

    void handleVideoEvent() {
    }

    void toggleMenus() {
        // Each frame's animation and new visibility are chosen from its visibility before the
        // change. A GONE frame slides in and becomes VISIBLE; a shown frame slides out and becomes
        // GONE. The two frames only stay in step if they start with the same visibility.
        this.topFrame.startAnimation(View.GONE == this.topFrame.getVisibility() ? slideDownInAnimation : slideUpOutAnimation);
        this.topFrame.setVisibility(View.GONE == this.topFrame.getVisibility() ? View.VISIBLE : View.GONE);
        this.bottomFrame.startAnimation(View.GONE == this.bottomFrame.getVisibility() ? slideUpInAnimation : slideDownOutAnimation);
        this.bottomFrame.setVisibility(View.GONE != this.bottomFrame.getVisibility() ? View.GONE : View.VISIBLE);
    }

    void refreshVideoView() {
        // Does nothing until the video fragment and its video view both exist.
        if (this.videoCallFragment != null && this.videoCallFragment.getVideoView() != null) {
            this.videoCallFragment.getVideoView().ensureSurfaceViews();
        }
    }

    /**
     * The bottom menu's camera switch (command 11) turns the camera of the shown video; before the
     * video is shown there is none to turn.
     */
    static void handleVideoStateUpdate(ACT_CallVideoCall call) {
        if (call.videoCallFragment != null && call.videoCallFragment.getVideoView() != null) {
            call.videoCallFragment.getVideoView().switchCameraIfNeeded();
        }
        call.notifyFirstEventOnce();
    }

    void notifyFirstEventOnce() {
        if (!this.videoSwitchHandled) {
            this.videoSwitchHandled = true;
            StepTables.onClickStep();
        }
    }

    @Override
    protected final void initViews() {
        LogHelper.logDebug(tag, "initViews.............");
        this.setContentView(LayoutResources.call_activity_001_video_call);
        this.topFrame = (FrameLayout) this.findViewById(ResourceIds.top_frame_view);
        this.bottomFrame = (FrameLayout) this.findViewById(ResourceIds.bottom_frame_view);
        // Created here because initData, which runs next, can call playRingtone on it.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected final void initData() {

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The speaker defaults to on unless a wired headset is plugged in at start.
        if (audioManager.isWiredHeadsetOn()) {
            isSpeakerOn = false;
        }
        else {
            isSpeakerOn = true;
        }

        Intent intent = this.getIntent();
        CallEntity callEntity = (CallEntity) intent.getSerializableExtra("INTENT_PARAM_CALL_ENTITY");
        isUpToVideoInvitation = intent.getBooleanExtra("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
        isCallTypeChanged = intent.getBooleanExtra("IS_CALL_TYPE_CHANGED", false);

        orientationSensor = new XSOrientationSensor(activity);

        /* 判断当前呼叫是否结束，若结束，则关闭界面 */
        callService = CallHelper.getActiveCallService();
        // With no active call, the intent's CallEntity rebuilds the session. finish() only marks
        // the screen to close; initData keeps running to the ended-call check below.
        if (callService == null) {
            if (callEntity == null) {
                this.finish();
            }
            else {
                this.callService = CallStateHelper.createSession(callEntity);
            }
        }
        else {
            CallSession session = this.callService.getCallSession();
            // Asks a call-type-0 session to add video, unless this screen was opened from a video
            // invitation.
            if ((session != null) && (session.getCallType() == 0) && (!isUpToVideoInvitation)) {
                session.addVideo();
            }
        }

        // Returns before any fragment is added when the call has already ended.
        if (CallStateHelper.finishIfCallEnded(activity)) {
            LogHelper.logDebug(tag, "initDatas isCallIdle()");
            return;
        }
        if (isCallTypeChanged) {
            showVideoCallFragment();
        }
        else {
            /* 初始化界面 */

            videoMiddleInfoFragment = new FRA_CallVideoMiddleInfo();

            this.getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.content_frame_view, videoMiddleInfoFragment, "FRA_CallVideoMiddleInfo")
                    .commitAllowingStateLoss();
        }

        topInfoFragment = new FRA_CallTopInfo();
        supplementFragment = new FRA_UCCallSupplementIncoming();
        FragmentManager fManager = this.getSupportFragmentManager();

        // Session type 4 hides the add-contact button in the top info, and below it goes straight
        // to the outgoing menu.
        if (4 == callService.getCallSession().getSessionType()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_ADD_CONTACT_BUTTON_SHOW", false);
            topInfoFragment.setArguments(bundle);
        }

        fManager.beginTransaction().replace(ResourceIds.top_frame_view, topInfoFragment, "FRA_CallTopFrame")
                .commitAllowingStateLoss();
        fManager.beginTransaction().replace(ResourceIds.supplement_call_frame_view, supplementFragment, "FRA_UCCallSupplementIncoming")
                .commitAllowingStateLoss();

        /* 呼出方式 */
        if (4 == callService.getCallSession().getSessionType()) {
            showOutgoingMenu();
        }
        else if (callService.isInProgress()) {
            /* 呼出界面菜单 */
            this.incomingMenuFragment = null;
            this.outgoingMenuFragment = new FRA_CallOutgoingCallMenu();
            fManager = this.getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", isUpToVideoInvitation);
            this.outgoingMenuFragment.setArguments(bundle);
            fManager.beginTransaction()
                    .replace(ResourceIds.bottom_frame_view, outgoingMenuFragment, "FRA_OutgoingCallBottomFrame")
                    .commitAllowingStateLoss();
            // Listeners are set on the fragment object right after the commit; they are not passed
            // as arguments.
            this.outgoingMenuFragment.setMuteClickListener(this.menuClickListener);
            this.outgoingMenuFragment.setCallActionListener(this.callStateListener);
        }
        else {
            /* 响铃 */
            if (isCallFeatureEnabled()) {
                playRingtone(callService.getCallSession());
            }

            /* 接入界面菜单 */
            this.outgoingMenuFragment = null;
            this.incomingMenuFragment = new FRA_CallIncomingVideoCallMenu();
            this.getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.bottom_frame_view, incomingMenuFragment, "FRA_VideoIncomingCallBottomFrame")
                    .commitAllowingStateLoss();
        }

        /* 初始化底部菜单的动画 */
        slideDownInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideDownInAnimation.setDuration(200);

        slideUpOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f);
        slideUpOutAnimation.setDuration(200);

        slideUpInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slideUpInAnimation.setDuration(200);

        slideDownOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        slideDownOutAnimation.setDuration(200);
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.logDebug(tag, "onResume.............");
        // Matched by disable() in onPause, so orientation events arrive only while the screen is
        // resumed.
        this.orientationSensor.enable();
        if (this.outgoingMenuFragment != null) {
            // Only the speaker-on state is re-applied on resume, and only when the outgoing menu
            // is shown.
            if (isSpeakerOn) {
                this.outgoingMenuFragment.setSpeakerOn();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.logDebug(tag, "onPause.............");
        this.orientationSensor.disable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogHelper.logDebug(this.tag, "onDestroy.............");
    }

    @Override
    protected final void onIncomingCall(CallSession call) {
        super.onIncomingCall(call);
    }

    @Override
    protected final void onCallStatusChanged(CallSession call, int status, int cause) {
        super.onCallStatusChanged(call, status, cause);
        // Records a step on every status change while the call is in progress.
        if (callService.isInProgress()) {
            StepTables.recordStep();
        }
        List<CallSession> activeCalls = CallApi.getCallList();
        switch (status) {
        // Status 0 stops ringing. The screen then closes after 500 ms only if CallApi reports no
        // calls (a null list counts as none), so another live call keeps it open.
        case 0: {
            stopRingtone();
            if ((activeCalls != null) && (!activeCalls.isEmpty())) {
                break;
            }
            Handler handler = new Handler();
            handler.postDelayed(new VideoCallFinishTask(this), 500);
            break;
        }
        // Status 4 stops ringing. Call type 0 hands over to the incoming call action and closes
        // this screen. Type 1 shows or updates the outgoing menu and then puts the video fragment
        // in the content frame. Other types only stop the ringing.
        case 4: {
            stopRingtone();
            switch (call.getCallType()) {
            case 0: {
                this.startActivity(new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING"));
                finish();
                return;
            }
            case 1: {
                if (this.outgoingMenuFragment == null) {
                    this.showOutgoingMenu();
                }
                else {
                    // The existing menu keeps its instance; only the video switch and the speaker
                    // button are updated from isSpeakerOn.
                    this.outgoingMenuFragment.setVideoSwitchEnable(true);
                    if (isSpeakerOn) {
                        this.outgoingMenuFragment.speakerButton.setSpeakerphoneOn();
                    }
                    else {
                        this.outgoingMenuFragment.speakerButton.setSpeakerphoneOff();
                    }
                }

                showVideoCallFragment();
                startOrientationListening();
                break;
            }
            }
            break;
        }
        }
    }

    private void startOrientationListening() {
        // Each call replaces the sensor's listener with a new one; switching the sensor on and off
        // is left to onResume and onPause.
        this.orientationSensor.setListener(new VideoCallStateListener(this));
    }

    @Override
    protected final void onTypeChanged(CallSession session, int status, int reason) {
        super.onTypeChanged(session, status, reason);

        /* 刷新内存中的呼叫会话 */
        this.callService.refresh(session);

        // Status 0 leaves for the incoming call action and status 1 starts orientation listening.
        // Other statuses only refresh the stored session.
        switch (status) {
        case 0:
            this.returnToIncomingCall();
            break;
        case 1:
            startOrientationListening();
            break;
        }
    }

    @Override
    protected final void onTypeChangeRejected(CallSession session) {
        super.onTypeChangeRejected(session);
        LogHelper.logDebug(this.tag, "onCallTypeChangeRejected go to audio call page");
        // A rejected type change leaves this screen the same way as status 0 in onTypeChanged.
        this.returnToIncomingCall();
    }

    @Override
    protected final void onTypeChangeCanceled(CallSession session) {
        super.onTypeChangeCanceled(session);
        LogHelper.logDebug(this.tag, "onCallTypeChangeCanceled go to audio call page");
        // A canceled type change also returns to the incoming call action and closes this screen.
        this.returnToIncomingCall();
    }

    @Override
    protected final void onCameraStarted(CallSession session) {
        super.onCameraStarted(session);
        Handler handler = new Handler();

        // The new Handler posts on the calling thread's looper, and VideoCallRefreshRunnable runs
        // 1500 ms after the camera starts.
        handler.postDelayed(new VideoCallRefreshRunnable(this), 1500);
    }

    /**
     * Unlike the in-progress branch of initData, this also passes an enabled video switch and the
     * current speaker state as arguments. It nulls the incoming menu so only one bottom menu is
     * referenced.
     */
    private void showOutgoingMenu() {
        incomingMenuFragment = null;
        outgoingMenuFragment = new FRA_CallOutgoingCallMenu();

        FragmentManager fManager = this.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", isUpToVideoInvitation);
        bundle.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_VIDEO_SWITCH_BUTTON_ENABLED", true);
        bundle.putBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_SPEAKER_ON", isSpeakerOn);

        outgoingMenuFragment.setArguments(bundle);
        fManager.beginTransaction()
                .replace(ResourceIds.bottom_frame_view, outgoingMenuFragment, "FRA_OutgoingCallBottomFrame")
                .commitAllowingStateLoss();
        outgoingMenuFragment.setMuteClickListener(menuClickListener);
        outgoingMenuFragment.setCallActionListener(callStateListener);
    }

    private void showVideoCallFragment() {
        // Each call builds a new fragment that replaces whatever fills the content frame, then
        // sets the orientation listener.
        this.videoCallFragment = new FRA_CallVideoCall();
        this.videoCallFragment.setListener(this.videoCallListener);
        this.getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.content_frame_view, videoCallFragment, "FRA_VideoCallContentFrame")
                .commitAllowingStateLoss();

        startOrientationListening();
    }

    private void returnToIncomingCall() {
        // Shared by the type-change callbacks: starts the incoming-call action by intent and
        // closes this screen.
        startActivity(new Intent("com.huawei.unico.modules.call.ACTION_CALL_INCOMING"));
        finish();
    }

    @Override
    protected final void onMediaError(int mediaType, int errorCode) {
        super.onMediaError(mediaType, errorCode);

        // Only media type 1 with one of these three error codes shows the camera-init-failed
        // toast; all other errors are left to the superclass.
        if (mediaType == 1) {
            if ((errorCode == -16777215)
                    || (errorCode == -16777214)
                    || (errorCode == -16777213)) {
                ToastHelper.showToast(activity, ComponentResourceIds.str_base_show_init_camera_failed);
            }
        }
    }
}
