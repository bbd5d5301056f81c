/*
 * Bottom menu of an active or outgoing call. It holds end-call, mute, speaker, video switch and
 * camera switch buttons, a DTMF keyboard, and a more-menu with transfer and three-party buttons.
 * initViews binds the views. setListeners reads the argument flags, picks the session and adjusts
 * the buttons by call type 1 or 0. loadData attaches the listeners. Outside code can set the mute
 * and keyboard listeners and the speaker state before the views exist; these are held in pending
 * fields and applied later. sendCallCommand forwards a state to a registered CallStateListener.
 */
package com.huawei.xs.component.call.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.listener.AudioCallActionListener;
import com.huawei.xs.component.call.listener.AudioCallOptionListener;
import com.huawei.xs.component.call.listener.AudioCallSecondaryListener;
import com.huawei.xs.component.call.listener.AudioCallViewClickListener;
import com.huawei.xs.component.call.listener.EndCallClickListener;
import com.huawei.xs.component.call.listener.ResumeCallClickListener;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.call.widget.XSPDtmfKeyboard;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;
import com.huawei.xs.widget.call.XSWSwitchSpeakerImageButton;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.call.util.CallHelper;

import java.util.List;

/**
 * Description: Manage outgoing sessions
 */
@SuppressLint("ValidFragment")
public class FRA_CallOutgoingCallMenu extends XSCallFragment {

	// Tag
	private static final String TAG = FRA_CallOutgoingCallMenu.class.getSimpleName();

	// Client Views

	TextView switchToVideoAlert;

	TextView showKeyboardButton;

	ImageButton termCallButton;

	ImageButton moreMenuButton;

	ImageButton videoSwitchButton;

	ImageButton cameraSwitchButton;

	View moreMenuFrame;

	View bottomMenuLayout;

	XSPDtmfKeyboard dtmfKeyboard;

	protected XSWCallMuteImageButton muteButton;

	protected XSWSwitchSpeakerImageButton speakerButton;

	TextView transferButton;

	TextView to3PtyButton;

	// Client Field
	protected CallSessionInfo callService;

	/**
	 * Holds a listener passed to setMuteClickListener before muteButton was bound; loadData
	 * applies it.
	 */
	private View.OnClickListener pendingMuteListener;

	private View.OnClickListener pendingKeyboardListener;

	private CallStateListener callActionListener;

	/**
	 * true: the video switch button is enabled
	 */
	private boolean videoSwitchEnabled = false;

	/**
	 * Set by setSpeakerOff and setSpeakerOn while the fragment is not ready. setListeners applies
	 * it but then sets the speaker from the argument flag, so the argument decides the final
	 * state.
	 */
	private boolean pendingSpeakerOff = false;

	/**
	 * true: in-call more menu is enabled
	 */
	private boolean moreMenuEnabled = false;

	@Override
	protected final int getLayoutId() {

		return LayoutResources.call_fragment_004_bottom_frame_outgoing;
	}

	@Override
	protected final void setListeners() {

		// Checks UI as per the parameters
		Bundle extras = getArguments();
		// Without arguments every flag stays false: speaker off, video switch disabled and
		// more-menu disabled.
		boolean isSpeakerOn = false;
		if (extras != null) {
			videoSwitchEnabled = extras.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_VIDEO_SWITCH_BUTTON_ENABLED", false);
			extras.getBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
			isSpeakerOn = extras.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_SPEAKER_ON", false);
			moreMenuEnabled = extras.getBoolean("com.huawei.unico.modules.call.biz.EXTRAS_IS_MORE_MENU_BUTTON_ENABLED", false);
		}

		// 获取正在操作的session
		List<CallSession> sessionList = CallApi.getCallList();
		// With two or more calls, index 1 of the unsorted list is shown, unlike the audio middle
		// fragment, which sorts the list and takes the last entry.
		if (sessionList.size() <= 1) {
			callService = CallHelper.getActiveCallService();
		} else {
			callService = new CallSessionInfo(sessionList.get(1));
		}
		CallSession session = null;
		if (null != callService) {
			session = callService.getCallSession();
		}
		// Buttons change only when SIP peer info 2 is empty. Call type 1 selects the video and
		// speaker buttons, hides the more-menu and shows the camera switch. Any other type shows
		// the more-menu and hides the camera switch.
		if (session != null && TextUtils.isEmpty(callService.getCallSession().getSipPeerInfo(2))) {
			if (1 == session.getCallType()) {
				videoSwitchButton.setSelected(true);
				speakerButton.setSelected(true);
				hideMoreMenu();
				moreMenuButton.setSelected(false);
				moreMenuButton.setVisibility(View.GONE);
				// cameraSwitchButton显示
				cameraSwitchButton.setVisibility(View.VISIBLE);
			} else {
				// 语音通话显示moreMenuButton
				moreMenuButton.setVisibility(View.VISIBLE);
				cameraSwitchButton.setSelected(false);
				// 音频电话摄像头切换按钮不显示
				cameraSwitchButton.setVisibility(View.GONE);
			}
		}
		if (pendingSpeakerOff && speakerButton != null) {
			speakerButton.setSpeakerphoneOff();
		}
		if (isSpeakerOn) {
			speakerButton.setSpeakerphoneOn();
		} else {
			speakerButton.setSpeakerphoneOff();
		}
		// These flags are applied last and override earlier states; the more-menu button disabled
		// in initViews is enabled only if its argument was true.
		videoSwitchButton.setEnabled(videoSwitchEnabled);
		moreMenuButton.setEnabled(moreMenuEnabled);
	}

	@Override
	protected final void loadData() {

		termCallButton.setOnClickListener(new EndCallClickListener(getActivity()));
		cameraSwitchButton.setOnClickListener(cameraSwitchListener);

		if (pendingMuteListener != null) {
			muteButton.setOnClickListener(pendingMuteListener);
		}

		if (pendingKeyboardListener != null) {
			showKeyboardButton.setOnClickListener(pendingKeyboardListener);
		}

		if (callService != null) {
			// Type 1 gets only the resume listener on the video switch. Type 0 gets listeners on
			// four buttons. Other types get none of these.
			if (callService.getCallSession() != null && (callService.getCallSession().getCallType() == 1)) {
				videoSwitchButton.setOnClickListener(new ResumeCallClickListener(getActivity()));
			} else if (callService.getCallSession() != null && callService.getCallSession().getCallType() == 0) {
				videoSwitchButton.setOnClickListener(new AudioCallOptionListener(getActivity()));

				moreMenuButton.setOnClickListener(new AudioCallViewClickListener(getActivity()));

				transferButton.setOnClickListener(new AudioCallSecondaryListener(getActivity()));

				to3PtyButton.setOnClickListener(new AudioCallActionListener(getActivity()));
			}
		}
	}

	/**
	 * 设置静音按钮的点击监听，视图未创建时暂存
	 * 
	 * @param l
	 */
	public final void setMuteClickListener(View.OnClickListener l) {
		// Before binding, the listener is stored, and a later call replaces the stored one; after
		// binding, it is set at once.
		if (muteButton == null) {
			pendingMuteListener = l;
		} else {
			muteButton.setOnClickListener(l);
		}
	}

	public final void hideMoreMenu() {
		if (moreMenuFrame != null) {
			moreMenuFrame.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}
	
    public final void setVideoSwitchEnable(boolean isEnable) {
        LogHelper.logDebug(TAG,"---> setVideoSwitchIbtnEnable() isEnable = " + isEnable);
        // This is videoSwitchEnable, the field read by enableButtons, and not videoSwitchEnabled,
        // which comes from the arguments.
        this.videoSwitchEnable = isEnable;
        if (videoSwitchButton != null) {
           videoSwitchButton.setEnabled(isEnable);
        }
    }

	/**
	 * Built with this fragment during construction, so it exists before loadData attaches it.
	 */
	private View.OnClickListener cameraSwitchListener = new OutgoingMenuClickListener(this);

	/**
	 * Defaults to true, so enableButtons re-enables the video switch unless
	 * setVideoSwitchEnable(false) was called.
	 */
	boolean videoSwitchEnable = true;

	@Override
	protected final void initViews(View view, Bundle savedInstanceState) {
		
		switchToVideoAlert = (TextView) view.findViewById(ResourceIds.tv_switch_to_video_alert);

		dtmfKeyboard = (XSPDtmfKeyboard) view.findViewById(ResourceIds.keyboard_frame);

		termCallButton = (ImageButton) view.findViewById(ResourceIds.ibtn_term_call);

		videoSwitchButton = (ImageButton) view.findViewById(ResourceIds.ibtn_video_switch);

		cameraSwitchButton = (ImageButton) view.findViewById(ResourceIds.ibtn_camera_switch);

		muteButton = (XSWCallMuteImageButton) view.findViewById(ResourceIds.ibtn_mute_switch);

		speakerButton = (XSWSwitchSpeakerImageButton) view.findViewById(ResourceIds.ibtn_loudspeaker_switch);

		moreMenuButton = (ImageButton) view.findViewById(ResourceIds.ibtn_more_menu);
		// Starts disabled; setListeners or enableButtons may enable it later.
		moreMenuButton.setEnabled(false);
		moreMenuFrame = view.findViewById(ResourceIds.ll_more_menu_frame);
		bottomMenuLayout = view.findViewById(ResourceIds.tv_switch_to_video_alert);

		transferButton = (TextView) view.findViewById(ResourceIds.tv_transfer_btn);
		showKeyboardButton = (TextView) view.findViewById(ResourceIds.tv_show_keyboard_btn);
		to3PtyButton = (TextView) view.findViewById(ResourceIds.tv_to3PTY_btn);

	}

	/* (non-Javadoc)
	 * @see com.huawei.xs.widget.call.frame.XSCallFragment#onTypeChangeInvitation(com.huawei.rcs.call.CallSession, int, int)
	 */
	@Override
	protected final void onTypeChangeInvitation(CallSession pSession, int pType, int pDetail) {

		super.onTypeChangeInvitation(pSession, pType, pDetail);

		switch (pType) {
		case 0:
		case 1:
			// Types 0 and 1 disable the video switch and the more-menu until enableButtons or
			// setVideoSwitchEnable turns them back on.
			videoSwitchButton.setEnabled(false);
			moreMenuButton.setEnabled(false);
			break;

		default:
			break;
		}
	}

	public final void setShowKeyboardClickListener(View.OnClickListener l) {
		// Same deferral as setMuteClickListener: the listener is stored until loadData runs.
		if (showKeyboardButton == null) {
			pendingKeyboardListener = l;
		} else {
			showKeyboardButton.setOnClickListener(l);
		}
	}

	public final void showDtmfKeyboard() {
		// Must be called after initViews has bound the keyboard, or this dereferences null.
		dtmfKeyboard.setVisibility(View.VISIBLE);
	}

	/**
	 * 关闭免提，视图未就绪时记下待处理
	 */
	public final void setSpeakerOff() {
		// Either missing piece records the request as pending; only with both present does the
		// button act at once.
		if (callService == null) {
			pendingSpeakerOff = true;
		} else if (speakerButton == null) {
			pendingSpeakerOff = true;
		} else {
			speakerButton.setSpeakerphoneOff();
		}
	}

	/**
	 * 打开免提
	 */
	public final void setSpeakerOn() {
		if (callService == null) {
			// Clears a pending off request, so setListeners does not switch the speaker off first.
			pendingSpeakerOff = false;
		} else if (speakerButton == null) {
			pendingSpeakerOff = false;
		} else {
			speakerButton.setSpeakerphoneOn();
		}
	}

    /**
     * 将视频切换、摄像头切换和更多菜单按钮设为可用
     * 
     */
    public final void enableButtons(boolean bCameraState) {

        // The video switch also needs videoSwitchEnable. The camera switch and the more-menu are
        // enabled whenever they are bound.
        if (videoSwitchEnable && videoSwitchButton != null) {
            videoSwitchButton.setEnabled(true);
        }

        if (cameraSwitchButton != null) {
            cameraSwitchButton.setEnabled(true);
        }

        if (moreMenuButton != null) {
            moreMenuButton.setEnabled(true);
        }

    }

    public final void setCallActionListener(CallStateListener pListener) {
        // A null listener is ignored and the previous one is kept.
        if (pListener != null) {
            callActionListener = pListener;
        }
    }

    /**
	 * 通知呼叫动作监听
	 * 
	 */
    public final void sendCallCommand(int pCmd) {
        // Reports state 11 to the registered listener, and does nothing when none has been set.
        if (callActionListener != null) {
            callActionListener.onStateChanged(11);
        }
    }
}
