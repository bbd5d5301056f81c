/*
 * Runs the screen of a meeting the user attends: it joins the conference call, places the audio or
 * video view and control menu fragments, and keeps participant, chat and data-sharing panels in
 * step with meeting events. joinOrFinish picks a join path from an intent extra and arms a
 * 30-second join timeout. Later steps arrive as callbacks: a temporary password places the call,
 * onCallUpdated marks it connected, onConnInfoReported logs in to the meeting, and
 * onTempPasswordLoginResult registers the status broadcasts and joins the data conference. Most
 * state is shared with the MeetingSessionState singleton and the fragments. UI work from other
 * threads goes through runOnUiThread or the handlers built in the constructor.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogRecord;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.MeetingParams;
import com.huawei.rcs.call.VideoQos;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.rcs.meeting.MeetingEventInfo;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.ActivityHelper;
import com.huawei.xs.component.base.util.NotificationHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSWTipsBarView;
import com.huawei.xs.component.call.activity.ACT_ShowNetworkDisconnectedErrorPage;
import com.huawei.xs.component.call.biz.CallActions;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.biz.BIZ_AttendParticipantsControlHelp;
import com.huawei.xs.component.meeting.biz.DataImageHelper;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;
import com.huawei.xs.component.meeting.biz.DataUrlEntry;
import com.huawei.xs.component.meeting.biz.InstantMeetingManager;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.component.meeting.biz.MeetingSendInfo;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.biz.MeetingViewCallback;
import com.huawei.xs.component.meeting.biz.MeetingXmlParser;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.component.meeting.widget.XSWMeetingWaitDialog;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.draritec.conference.domain.MessageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Main screen of an attended meeting: joins the conference call and shows the
 * audio/video view, the data conference, the participants and the messages.
 */
public class ACT_UCMeetingMain extends ACT_UCMeetingBase implements
		TimeOutListener, MeetingStateListener, MeetingSelectionListener,
		ParticipantActionListener, PagerListener, MeetingViewCallback {
	/**
	 * Tag for every log line in this class; it also becomes timeoutHelper's tag in joinOrFinish.
	 */
	static final String logTag = ACT_UCMeetingMain.class.getSimpleName();
	/**
	 * Multiplied by 10 in onMeetingStatusChanged to give the 10-second period of the
	 * remaining-time timer.
	 */
	private final int TIME_ONE_SECOND_MILLIS = 1000;
	private final int DELAY_SHORT = 100;
	/**
	 * Debounce window of scheduleRefresh: each call drops any queued refresh and queues a new one
	 * this many milliseconds later.
	 */
	private final int DELAY_DEBOUNCE = 500;
	/**
	 * 操作是否开锁 /关锁
	 * <p>
	 * true:操作未完成(锁定/解锁);<br>
	 * false:可以进行锁定/解锁操作;
	 */
	boolean lockPending = false;
	boolean meetingClosing;
	private boolean dataEnabled;

	private boolean termCallActive;

	/**
	 * Set true in onCallUpdated. While it is still false, onSessionTransfer treats the end of the
	 * call as a failed join and shows a locked or join-failed toast.
	 */
	private boolean connectedFlag = false;

	/**
	 * Created on first use by showWaitDialog and reused. dismissWaitDialog nulls it, so the next
	 * showWaitDialog builds a new dialog.
	 */
	private XSWMeetingWaitDialog meetingWaitDialog;

	/** 会议参与人数据 */
	private List participantList;
	/**
	 * Rebuilt on each refreshParticipants call. It holds the user and participants whose part
	 * state is 1 at the front, then role-1 participants, and is published through
	 * MeetingSessionState.setParticipants.
	 */
	private List mainParticipants;
	/**
	 * The other half of the sort: role-2 participants are inserted at the front and all other
	 * roles appended at the end. It is published through MeetingSessionState.setContacts.
	 */
	private List otherParticipants;
	/**
	 * Created in joinOrFinish and cancelled and nulled in onDestroy. It carries timeout type 102,
	 * the 30 s join limit, and type 103, the 15 s wait after menu action 4. Both end in onTimeOut.
	 */
	TimeOutHelper timeoutHelper;
	/**
	 * Found in joinOrFinish and given tipsTouchListener there. Before joinOrFinish runs it is
	 * null.
	 */
	XSWTipsBarView tipsBar;
	XSPAlertDialog alertDialog;
	/**
	 * The four frames are only looked up here. Fragments are placed by container id: backward
	 * holds audio or video, middle holds participants, and forward holds the control menu.
	 */
	FrameLayout backwardFrame;

	FrameLayout middleFrame;
	FrameLayout forwardFrameTwo;
	FrameLayout forwardFrame;

	/**
	 * Only one of audioFragment and videoFragment is set at a time. initDisplayFrame nulls the
	 * other, so code that checks audioFragment for null is also checking for an audio call.
	 */
	FRA_UCMeetingAudio audioFragment;
	FRA_UCMeetingVideo videoFragment;
	FRA_UCMeetingControlMenu controlMenuFragment;
	FRA_UCMeetingParticipants participantsFragment;
	FRA_UCMeetingData dataFragment;
	FRA_UCMeetingMessageLog messageLogFragment;
	/**
	 * Records whether local video was auto-started when the video frame was built in
	 * initDisplayFrame.
	 */
	boolean videoLayoutActive;

	/**
	 * Set by initDisplayFrame. It decides whether data views go into the video fragment or the
	 * audio fragment in initDataFrame and onDeskShareBitmapShown.
	 */
	boolean isVideoCall = false;
	/**
	 * Makes initDataFrame build the data view at most once. initLayoutViews resets it to false.
	 */
	boolean dataInitialized = false;

	/**
	 * onSessionTransfer starts PassiveExitTask on a new thread only while this is false. It is set
	 * through markLoginFinished.
	 */
	boolean loginFinished = false;

	/**
	 * Set first thing in onDestroy. The data-conference callbacks and refreshUi check it before
	 * posting UI work, so late events after teardown are dropped.
	 */
	boolean destroyed = false;

	boolean sessionReady = false;

	public boolean held = false;

	/**
	 * Remaining meeting time. -1 means unknown. parseRemainTime stores only the first positive
	 * value it sees and never overwrites it afterwards.
	 */
	long remainingSeconds = -1L;
	/**
	 * Last positive video-mode value from onMeetingStatusChanged. It stays -1 until the first one
	 * arrives, so the first delta sent to timeHandler is 0.
	 */
	private long previousElapsed = -1L;
	/**
	 * onMeetingStatusChanged schedules the remaining-time task only while this is false. It is set
	 * through markRefreshTimerStarted and cleared in onDestroy.
	 */
	boolean refreshTimerStarted = false;
	/**
	 * When true, toggleSpeaker does nothing and initDisplayFrame does not switch to the
	 * loudspeaker.
	 */
	boolean headsetPlugged = false;
	/**
	 * Every chat message received is appended here. When the message log fragment is first
	 * created, the whole list goes in as its initial argument.
	 */
	final List messages = new ArrayList();
	/**
	 * Join path read from the intent in joinOrFinish: 1 and 2 post dedicated join tasks, and any
	 * other value posts the attend task. Only -1 makes onCallUpdated send the capability info.
	 */
	private int joinMeetingType = -1;

	/**
	 * Set by loginWithTmpPwd in onConnInfoReported and null before that. Lock, prolong, close and
	 * status handling check it for null, and onDestroy logs out and clears it.
	 */
	Meeting currentMeeting;
	/**
	 * Created on the first onMeetingStatusChanged and updated in place after that.
	 */
	private MeetingInfoHolder infoHolder;
	/**
	 * Read with key 40 after a successful temp-password login. It is passed as the server URL of
	 * each data-conference entry.
	 */
	private String secretKey;

	/***************************************************************************
	 * constructors
	 **************************************************************************/

	public ACT_UCMeetingMain() {
		// All listeners, handlers and receivers are built here with a back-reference to this
		// activity. The no-argument Handler constructor binds each handler to the constructing
		// thread's looper, which is the main thread for an activity.
		tipsTouchListener = new MeetingMainTouchListener(this);
		mainHandler = new MeetingMainAssistantHandler(this);
		meetingControlListener = new MeetingMenuCallback(this);
		// One Timer per activity instance. onDestroy cancels it, and a cancelled java.util.Timer
		// accepts no further tasks.
		refreshTimer = new Timer();
		timeHandler = new MeetingRemainHandler(this);
		headsetReceiver = new HeadsetPlugReceiver(this);
		meetingStatusReceiver = new MeetingStatusChangedReceiver(this);
		participantJoinReceiver = new ParticipantJoinedReceiver(this);
		speakerReceiver = new ParticipantSpeakChangeReceiver(this);
		participantStatusReceiver = new ParticipantStatusChangedReceiver(this);
		refreshHandler = new MeetingMainInfoHandler(this);
		messageHandler = new ChatMessageHandler(this);
		stateHandler = new MediaTypeHandler(this);
		shareHandler = new DataMeetingHandler(this);
		resolutionYesListener = new ShowDataClickListener(this);
		resolutionNoListener = new HideDataClickListener(this);
	}

	static boolean markSessionReady(ACT_UCMeetingMain main, boolean ready) {
		main.sessionReady = true;
		return true;
	}

	static boolean markLoginFinished(ACT_UCMeetingMain main, boolean finished) {
		main.loginFinished = true;
		return true;
	}

	/**
	 * Shows the video or the audio frame depending on the call type and
	 * turns on hands-free when no headset is plugged.
	 */
	static void initDisplayFrame(ACT_UCMeetingMain main) {
		LogHelper.logDebug(logTag, "login--->step:end...login over  initDisplayFrame");
		// callType 1 selects the video layout. Any other value builds the audio layout.
		if (1 == main.meetingInfo.callType) {
			LogHelper.logDebug(logTag, "meeting-->initVideoCallFrame");
			main.audioFragment = null;
			MeetingSessionState.getInstance();
			// Whether local video starts by itself. When it does not, the menu is put in voice
			// mode so its camera toggle matches the video state.
			boolean localVideoEnabled = MeetingSessionState.isVideoAutoLaunch(main);
			main.videoFragment = new FRA_UCMeetingVideo();
			Bundle args = new Bundle();
			args.putSerializable("com.huawei.unico.modules.call.EXTRAS_MEETING_CALL_SESSION",
					main.callSession);
			main.videoFragment.setController(main);
			main.videoFragment.setArguments(args);
			MeetingSessionState.getInstance().setCanLaunch(localVideoEnabled);
			if (!localVideoEnabled) {
				main.controlMenuFragment.setVoiceOn();
			}
			main.videoLayoutActive = localVideoEnabled;
			main.videoFragment.setAutoVideo(localVideoEnabled);
			main.isVideoCall = true;
			// commitAllowingStateLoss lets this run even after the activity state was saved, where
			// a plain commit would throw IllegalStateException.
			main.getSupportFragmentManager().beginTransaction()
					.replace(ResourceIds.fl_backward_frame, main.videoFragment,
							"FRA_UCMeetingVideo")
					.commitAllowingStateLoss();
		} else {
			LogHelper.logDebug(logTag, "meeting-->initAudioCallFrame");
			main.videoFragment = null;
			main.audioFragment = new FRA_UCMeetingAudio();
			main.audioFragment.setListener(main);
			main.isVideoCall = false;
			main.getSupportFragmentManager().beginTransaction()
					.replace(ResourceIds.fl_backward_frame, main.audioFragment,
							"FRA_UCMeetingAudio")
					.commitAllowingStateLoss();
		}
		// Runs for both layouts, after the audio or video fragment is placed.
		main.controlMenuFragment.showBottomBarIfHidden();
		LogHelper.logDebug(logTag, "handfree--->openHandfree==isHeadSet="
				+ main.headsetPlugged);
		// With no headset, switches the speaker route, records it with setSpeakerOn and refreshes
		// the UI. With a headset plugged in, the route is left as it is.
		if (!main.headsetPlugged) {
			CallApi.switchSpeakerTo(1);
			main.setSpeakerOn();
			main.refreshUi();
		}
	}

	static boolean markRefreshTimerStarted(ACT_UCMeetingMain main, boolean started) {
		main.refreshTimerStarted = true;
		return true;
	}

	static void lockOrUnlockMeeting(ACT_UCMeetingMain main) {
		if (main.currentMeeting != null && !main.lockPending) {
			// Set before the request and cleared only by the result handlers onLockMeetingResult
			// and onUnlockMeetingResult, so taps while a request is pending are dropped. With no
			// meeting, nothing is sent and the flag stays false.
			main.lockPending = true;
			LogHelper.logDebug(logTag, "meeting-->meetingLockOrUnLock");
			// Picks the request from the current lock state: a locked meeting is unlocked,
			// otherwise it is locked.
			if (main.currentMeeting.isLocked()) {
				main.currentMeeting.unLock();
			} else {
				main.currentMeeting.lock();
			}
		}
	}

	static void prolongMeeting(ACT_UCMeetingMain main) {
		if (main.currentMeeting != null) {
			// The result arrives in onProlongMeetingResult, which re-enables the extension button.
			main.currentMeeting.proLong(15L);
		}
	}

	/**
	 * Re-applies the video view's layout parameters. Nothing happens unless both the video
	 * fragment and its view exist, which is never the case during an audio call.
	 */
	static void refreshVideoView(ACT_UCMeetingMain main) {
		if (main.videoFragment != null && main.videoFragment.videoView != null) {
			main.videoFragment.videoView.setViewLayoutParams();
		}
	}

	/**
	 * On a video call, the data view comes from the video fragment's big data view. On an audio
	 * call, a new data fragment is placed in the audio fragment's own fragment manager, with the
	 * audio fragment as presenter. If the audio fragment is not attached, getFragmentManager
	 * returns null and dataFragment becomes null.
	 */
	static void initDataFrame(ACT_UCMeetingMain main) {
		if (!main.dataInitialized) {
			FRA_UCMeetingData data;
			if (main.isVideoCall) {
				data = main.videoFragment.showBigDataView();
			} else {
				FRA_UCMeetingAudio audio = main.audioFragment;
				FragmentManager fragmentManager = audio.getFragmentManager();
				if (fragmentManager == null) {
					data = null;
				} else {
					data = new FRA_UCMeetingData();
					data.meetingDataPresenter = audio;
					fragmentManager.beginTransaction()
							.replace(ResourceIds.fl_data_view, data, "FRA_UCMeetingData")
							.commitAllowingStateLoss();
				}
			}
			main.dataFragment = data;
		}
		// Set even when no data fragment was created, so later calls return without doing anything
		// until initLayoutViews resets the flag.
		main.dataInitialized = true;
	}

	static void showResolutionDialog(ACT_UCMeetingMain main) {
		// Any dialog still on screen is dismissed first, so at most one resolution prompt is
		// visible. The new dialog replaces alertDialog.
		if (main.alertDialog != null && main.alertDialog.isShowing()) {
			main.alertDialog.dismissDialog();
		}
		main.alertDialog = new XSPAlertDialog(main);
		main.alertDialog.showTwoButtonDialog(null,
				main.getString(ComponentResourceIds.str_meeting_set_resolution_prompt),
				main.getString(ComponentResourceIds.str_meeting_set_resolution_no),
				main.resolutionNoListener,
				main.getString(ComponentResourceIds.str_meeting_set_resolution_yes),
				main.resolutionYesListener, true);
	}

	static void showMenuBar(ACT_UCMeetingMain main) {
		if (main.controlMenuFragment != null) {
			main.controlMenuFragment.showBottomBar();
			// Position 2 is the participants tab. Opening the bar with that tab selected brings
			// back a participants panel that was hidden.
			if (main.controlMenuFragment.getSelectedPosition() == 2) {
				FragmentManager fragmentManager = main.getSupportFragmentManager();
				main.participantsFragment = (FRA_UCMeetingParticipants) fragmentManager
						.findFragmentByTag("FRA_UCMeetingParticipants");
				if (main.participantsFragment != null && main.participantsFragment.isHidden()) {
					fragmentManager.beginTransaction().show(main.participantsFragment).commit();
				}
			}
		}
	}

	static void getTempPassword(ACT_UCMeetingMain main) {
		LogHelper.logDebug(logTag, "login--->step:1.start...getTempPwd()");
		// Step 1 of the temporary-password login. The result arrives in onTempPasswordReceived,
		// which logs the end of step 1.
		MeetingBaseApi.getTempPwd(main.meetingInfo.meetingId, main.meetingInfo.pwd, null);
	}

	static void logMeetingStatus(ACT_UCMeetingMain main) {
		if (main.currentMeeting != null) {
			LogHelper.logDebug(logTag, "login--->judgeMeetingStatus--state:  "
					+ main.currentMeeting.getLoginStage());
		}
	}

	/***************************************************************************
	 * init methods ...
	 **************************************************************************/

	@Override
	protected final boolean isAttendingMeeting() {
		return true;
	}

	@Override
	protected final void initLayoutViews() {
		// Resets the shared session state before any fragment is created. The self number set here
		// is what MeetingSessionState.isMySelf compares against when participants are sorted.
		LogHelper.logDebug(logTag, "cycle--->initLayoutViews()");
		setContentView(LayoutResources.meeting_activity_005_main);

		backwardFrame = (FrameLayout) findViewById(ResourceIds.fl_backward_frame);
		middleFrame = (FrameLayout) findViewById(ResourceIds.fl_middle_frame);
		forwardFrameTwo = (FrameLayout) findViewById(ResourceIds.fl_forward_frame_two);
		forwardFrame = (FrameLayout) findViewById(ResourceIds.fl_forward_frame);

		MeetingSessionState session = MeetingSessionState.getInstance();
		session.resetState();
		session.setSelfNumber(UportalApi.getUserAccount());
		session.setPendingReset(true);
		session.setSessionId("");

		// The data-meeting manager is initialised here, and onDestroy releases it with
		// releaseInstance.
		DataMeetingManager.getInstance().init(activity);

		// init control menu fragment
		LogHelper.logDebug(logTag, "meeting-->initControlMenuFrame");
		controlMenuFragment = null;
		controlMenuFragment = new FRA_UCMeetingControlMenu();
		controlMenuFragment.setClickListener(clickListener);
		controlMenuFragment.setMenuListener(this);
		// A plain commit, because this runs during creation before any state is saved.
		// joinOrFinish and initMeetingListeners use controlMenuFragment and depend on this call
		// having run first.
		getSupportFragmentManager().beginTransaction()
				.replace(ResourceIds.fl_forward_frame, controlMenuFragment,
						"FRA_UCMeetingControlMenu").commit();

		// Reset on each layout init, so initDataFrame can build the data view again and the
		// callbacks are accepted again.
		dataInitialized = false;
		destroyed = false;
		
		// onDestroy sets this back with setScreenOrientation(1).
		CallApi.setScreenOrientation(0);
		// HEADSET_PLUG is a sticky broadcast, so the receiver gets the current headset state as
		// soon as it is registered. onDestroy unregisters it.
		registerReceiver(headsetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
	}

	@Override
	protected final void initMeetingUi() {
	}

	@Override
	protected final void onCallPrepared() {
	}

	@Override
	protected final void initMeetingListeners() {
		// Needs controlMenuFragment, so it must run after initLayoutViews.
		controlMenuFragment.setCallListener(meetingControlListener);
	}

	@Override
	protected final void joinOrFinish() {
		meetingInfo = (MeetingCallInfo)callEntity;
		joinMeetingType = getIntent().getIntExtra(
				"com.huawei.xs.component.meeting.biz.EXTRAS_JOIN_MEETING_TYPE", -1);
		// Each branch only posts its join task. The tasks run after this method returns, when the
		// timeout and tipsBar below are already set up.
		if (joinMeetingType == 1) {
			LogHelper
					.logDebug(logTag,
							"UC3.1 login--->step:1.start...quickJoinConference Optimized, get callsession by direct call");
			Handler handler = new Handler();
			handler.post(new MeetingMainJoinTask(this));
		} else if (joinMeetingType == 2) {
			Bundle extras = getIntent().getExtras();
			// With no extras, no join task is posted for type 2, and only the 30-second timeout
			// ends the attempt.
			if (extras != null) {
				MeetingParams params = (MeetingParams) extras
						.getSerializable("com.huawei.xs.component.meeting.EXTRAS_PARAM_MEETING_PARAMS");
				Handler handler = new Handler();
				handler.post(new JoinMeetingTask(this, params));
			}
		} else {
			new Handler().post(new MeetingMainAttendTask(this));
		}
		timeoutHelper = new TimeOutHelper(this);
		timeoutHelper.setTag(logTag);
		// Join timeout: if nothing cancels type 102 within 30 s, onTimeOut shows the login-failed
		// dialog.
		timeoutHelper.startTimeOut(30000, 102);

		MeetingSessionState.getInstance().setMeetingType(
				meetingInfo.mediaType);
		controlMenuFragment.updateAudioState(meetingInfo.mediaType);
		LogHelper.logDebug(logTag, "meeting--->meetingCallEntiry.mediaType=="
				+ meetingInfo.mediaType);

		tipsBar = (XSWTipsBarView) findViewById(ResourceIds.message_tips_bar);
		tipsBar.setOnTouchListener(tipsTouchListener);

	}

	private static void setChairRight(boolean isChair) {
		LogHelper.logDebug(logTag, "meeting--->setChairRight isChair="
				+ isChair);
		// The chair flag lives only in the MeetingSessionState singleton. sortParticipants reads
		// and rewrites it on each participant refresh.
		MeetingSessionState.getInstance().setActive(isChair);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogHelper.logDebug(logTag, "cycle--->onNewIntent()");
	}

	@Override
	protected void onResume() {
		LogHelper.logDebug(logTag, "cycle--->onResume()");
		// The notification is removed before super.onResume runs.
		NotificationHelper.getInstance(this).cancelNotification();
		super.onResume();

		MeetingSessionState.getInstance().setPaired(true);

		// Re-applies the listener list held by AppBase to the participants panel. onDestroy clears
		// that list after super.onDestroy.
		if(participantsFragment != null && AppBase.getInstance().getListeners() != null) {
			participantsFragment.onBatchParticipantAction(AppBase.getInstance().getListeners());
		}
	}

	@Override
	protected final void handleClick(View v) {
		LogHelper.logDebug(logTag, "meeting-->doCameraSwitch");
		// Dereferences videoFragment directly, so this click handling relies on a video call. The
		// clicked view's selected state is flipped after the video is paused.
		videoFragment.pauseVideo();
		v.setSelected(!v.isSelected());
	}

	/**
	 * switch video and VoiceCall
	 */
	@Override
	public final void switchCallType() {
		CallApi.setScreenOrientation(0);
		
		// Voice selected means video is off. videoCallSwitching stops repeated taps from reopening
		// local video until the switch completes: switching back clears it here, and
		// onIntentReceived clears it on a 0-to-1 type change.
		if (controlMenuFragment.isVoiceSelected()) {
			if (!videoCallSwitching) {
				videoFragment.showVideo();
				controlMenuFragment.setVoiceOff();
				callSession.openLocalVideo();
				videoCallSwitching = true;
			}
		} else {
			pauseVideoDisplay();
			callSession.closeLocalVideo();
			videoCallSwitching = false;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled. The selected-contacts list is passed to
		// the participants panel only when both the list and the panel exist.
		if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
			List list = (List) data
					.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
			if (participantsFragment != null) {
				if (list != null)
					participantsFragment.onBatchParticipantAction(list);
			}
		}
	}

	public final void toggleParticipantsFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		participantsFragment = (FRA_UCMeetingParticipants) fragmentManager
				.findFragmentByTag("FRA_UCMeetingParticipants");
		// The panel is built on first use with the current merged list, the call listener and the
		// current meeting. Later calls only toggle its visibility.
		if (participantsFragment == null) {
			participantsFragment = new FRA_UCMeetingParticipants();
			if (participantList != null) {
				participantsFragment.setParticipants(participantList);
			}
			participantsFragment.setCallService(meetingControlListener);
			participantsFragment.setListener(this);

			Bundle args = new Bundle();
			args.putSerializable("meeting", currentMeeting);
			participantsFragment.setArguments(args);
			transaction.replace(ResourceIds.fl_middle_frame,
					participantsFragment, "FRA_UCMeetingParticipants");

			// The audio view's brief info is shown only while the participants panel is hidden, so
			// the two never overlap.
			if (audioFragment != null) {
				audioFragment.hideBriefInfo();
			}
		} else {
			if (participantsFragment.isVisible()) {
				transaction.hide(participantsFragment);
				if (audioFragment != null) {
					audioFragment.showBriefInfo();
				}
			} else {
				transaction.show(participantsFragment);
				if (audioFragment != null) {
					audioFragment.hideBriefInfo();
				}
			}
		}
		// The message log is hidden in the same transaction, so at most one of the two side panels
		// is visible.
		if (messageLogFragment != null) {
			transaction.hide(messageLogFragment);
		}
		transaction.commit();
	}

	public final void hideParticipantsFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		participantsFragment = (FRA_UCMeetingParticipants) fragmentManager
				.findFragmentByTag("FRA_UCMeetingParticipants");
		// Only a visible panel is hidden. The brief info comes back with it, as in
		// toggleParticipantsFragment.
		if (participantsFragment != null) {
			if (participantsFragment.isVisible()) {
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.hide(participantsFragment);
				transaction.commit();
				if (audioFragment != null) {
					audioFragment.showBriefInfo();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		LogHelper.logDebug(logTag, "cycle--->onDestroy");
		// Set before any teardown, so callbacks that arrive meanwhile skip their UI posts.
		destroyed = true;
		// localBroadcast is fetched here if it was never assigned, so the unregister calls below
		// have an instance to use.
		if (localBroadcast == null) {
			localBroadcast = LocalBroadcastManager.getInstance(this);
		}
		// 取消广播注册
		localBroadcast.unregisterReceiver(meetingStatusReceiver);
		localBroadcast.unregisterReceiver(participantJoinReceiver);
		localBroadcast.unregisterReceiver(participantStatusReceiver);
		localBroadcast.unregisterReceiver(speakerReceiver);
		// Switches the speaker route before the call state is torn down.
		CallApi.switchSpeakerTo(3);

		DataImageHelper.release();
		MeetingSessionState.getInstance().resetState();
		com.huawei.xs.component.meeting.biz.DataMeetingManager.getInstance();
		// 取消定时器
		if (timeoutHelper != null) {
			timeoutHelper.cancelAllTimeOut();
			timeoutHelper = null;
		}
		BIZ_AttendParticipantsControlHelp.release();
		DataMeetingManager.releaseInstance();
		CallApi.setScreenOrientation(1);
		unregisterReceiver(headsetReceiver);

		// With the handler gone, scheduleRefresh does nothing.
		refreshHandler = null;

		if (null != meetingWaitDialog && meetingWaitDialog.isShowing()) {
			meetingWaitDialog.dismiss();
			meetingWaitDialog = null;
		}

		// Logs out of the meeting before the activity finishes destroying. Lock, prolong and close
		// all check currentMeeting for null afterwards.
		if (null != currentMeeting) {
			currentMeeting.logout();
			currentMeeting = null;
		}

		// Stops the remaining-time task and clears the flag that guards scheduling it.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimerStarted = false;
			LogHelper.logDebug(logTag, "refresh--->time--end");
		}
		super.onDestroy();
		// Runs after super.onDestroy. onResume re-applies this same list.
		AppBase.getInstance().clearListeners();
	}

	/***************************************************************************
	 * event handle methods
	 **************************************************************************/
	protected final void updateInstantMeetingTitle() {
		// infoHolder exists only after the first onMeetingStatusChanged; before that, nothing is
		// updated.
		if (infoHolder != null) {
			String owner = MeetingHelper.resolveDisplayName(infoHolder.owner,
					getResources().getString(
							ComponentResourceIds.str_meeting_instant_conerefence));
			MeetingSessionState.getInstance().setSessionId(owner);
			if (controlMenuFragment != null) {
				controlMenuFragment.setMyInfo(infoHolder);
			}
			if (audioFragment != null) {
				audioFragment.updateInfo(infoHolder);
			}
		}
	}

	/**
	 * Posts DelayedRefreshTask to the UI thread. Nothing is posted before meetingInfo is set or
	 * after onDestroy.
	 */
	public final void refreshUi() {
		if (meetingInfo != null && !destroyed) {
			runOnUiThread(new DelayedRefreshTask(this));
		}
	}

	/**
	 * Ignores a null list. Otherwise it clears and refills both halves, publishes them to the
	 * singleton and rebuilds participantList as main followed by other. The panel is told directly
	 * only while resumed. A panel created later gets participantList in
	 * toggleParticipantsFragment.
	 */
	protected final void refreshParticipants(List participantList) {
		if (participantList != null) {
			LogHelper.logDebug(logTag,
					"receiver--->-----refreashParticipant----participantList.size="
							+ participantList.size());
			if (mainParticipants == null) {
				mainParticipants = new ArrayList();
			}
			if (otherParticipants == null) {
				otherParticipants = new ArrayList();
			}
			mainParticipants.clear();
			otherParticipants.clear();

			sortParticipants(participantList);
			MeetingSessionState.getInstance().setParticipants(mainParticipants);
			MeetingSessionState.getInstance().setContacts(otherParticipants);
			if (this.participantList == null) {
				this.participantList = new ArrayList();
			} else {
				this.participantList.clear();
			}
			this.participantList.addAll(mainParticipants);
			this.participantList.addAll(otherParticipants);
			if (participantsFragment != null  && participantsFragment.isResumed()) {
				participantsFragment.onParticipantsUpdated(this.participantList);
			}
		}
	}

	public final void onSpeakReceived(Map extra) {
		LogHelper.logDebug(logTag, "receiver--->onReceiverSpeak:speakReceiver");
		// Stores the speaker extras in the singleton, then has the panel redraw from them.
		MeetingSessionState.getInstance().setExtras(extra);
		if (participantsFragment != null) {
			participantsFragment.refreshAttendAdapter();
		}
	}

	@Override
	public final void onPageSelected(int index) {
		LogHelper.logDebug("debug", "click--->XSPShowVideo.EVENT_TAG_REMOTE_VIDEO_CLICK");
		// Every page index takes the default branch and toggles the side panels.
		switch (index) {
		default:
			toggleSideFragments();
			break;
		}
	}

	private void toggleSideFragments() {
		if (controlMenuFragment != null) {
			// After toggling the bottom bar, the selected tab decides which panel flips: 2 is
			// participants and 3 is the message log. A log that does not exist yet is created
			// through toggleMessageLog, which also makes it visible.
			controlMenuFragment.toggleBottomBar();

			if (controlMenuFragment.getSelectedPosition() == 2) {
				FragmentManager fragmentManager = getSupportFragmentManager();
				participantsFragment = (FRA_UCMeetingParticipants) fragmentManager
						.findFragmentByTag("FRA_UCMeetingParticipants");
				if (participantsFragment != null) {
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					if (participantsFragment.isVisible()) {
						transaction.hide(participantsFragment).commit();
					} else {
						transaction.show(participantsFragment).commit();
					}
				}
			}
			if (controlMenuFragment.getSelectedPosition() == 3) {
				FragmentManager fragmentManager = getSupportFragmentManager();
				messageLogFragment = (FRA_UCMeetingMessageLog) fragmentManager
						.findFragmentByTag("MeetingMessageFragment");
				if (messageLogFragment == null) {
					toggleMessageLog();
					return;
				}
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				if (messageLogFragment.isVisible()) {
					transaction.hide(messageLogFragment).commit();
				} else {
					transaction.show(messageLogFragment).commit();
				}
			}
		}
	}

	/**
	 * Drops the local video preview and sets the menu to voice. It dereferences videoFragment, so
	 * it applies only to a video call.
	 */
	private void pauseVideoDisplay() {
		videoFragment.removeLocalVideo();
		controlMenuFragment.setVoiceOn();
	}

	public static void logParticipantStatus() {
		LogHelper.logDebug(logTag,
				"receiver---part-->participant status changed receive.");
	}

	public final void onMeetingStatusChanged() {
		LogHelper.logDebug(logTag,
				"receive--->meeting--->meetingStatusChanged.");
		// Pushes the meeting object to the singleton even when it is null. Everything below runs
		// only when a meeting exists.
		MeetingSessionState.getInstance().setMeetingInfo(currentMeeting);
		if (currentMeeting != null) {
			String title = "";
			String meetingId = "";
			int confMode = -1;
			String owner = "";
			String time = "";
			String numberText = "";
			String remainText = "";
			if (null != currentMeeting) {
				confMode = currentMeeting.getVideoMode();
				meetingId = currentMeeting.getMeetingId();
				numberText = currentMeeting.getPassword();
				remainText = currentMeeting.getHostName();
			}
			title = meetingId;
			// Owner and time are read by meeting id with keys 0 and 4 through MeetingBaseApi, not
			// from currentMeeting.
			owner = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 0, 0);
			time = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 4, 0);

			if (null == infoHolder) {
				infoHolder = new MeetingInfoHolder();
			}

			infoHolder.title = title;
			infoHolder.owner = owner;
			infoHolder.time = time;
			infoHolder.type = confMode;
			// number takes the getPassword() text, or "0" when empty. The remaining time comes
			// from the getHostName() text, with "-1" when empty, which parseRemainTime leaves
			// unused.
			infoHolder.number = TextUtils.isEmpty(numberText) ? "0" : numberText;

			String remain = TextUtils.isEmpty(remainText) ? "-1" : remainText;
			parseRemainTime(remain);

			// Only positive video-mode values count. For example, a first value of 120 sets
			// previousElapsed to 120 and sends delta 0, and a later 130 sends delta 10. Message
			// 101 carries the delta as a boxed Long.
			if (confMode > 0) {
				previousElapsed = previousElapsed == -1L ? confMode
						: previousElapsed;
				long elapsedDelta = confMode - previousElapsed;
				previousElapsed = confMode;
				Message m = timeHandler.obtainMessage();
				m.what = 101;
				m.obj = elapsedDelta;
				timeHandler.sendMessage(m);
			}

			// The task runs at once and then every 10 s on the Timer thread.
			if (!refreshTimerStarted) {
				LogHelper.logDebug(logTag, "refresh--->startRefreshRemain--beging");
				refreshTimer.schedule(new MeetingRemainTimerTask(this), 0L,
						10L * TIME_ONE_SECOND_MILLIS);
			}

			refreshUi();

			// The participants panel and the control menu are each updated only when they exist.
			if (participantsFragment != null) {
				participantsFragment.setMeeting(currentMeeting);
			}

			if (controlMenuFragment != null) {
				controlMenuFragment.setMeetingInfo(currentMeeting);
				controlMenuFragment.updateMeetingInfo();
			}
			LogHelper.logDebug(
					logTag,
					"receive--->meetingStatusChanged. curMeeting: mute:"
							+ currentMeeting.isMuted() + "  lock=="
							+ currentMeeting.isLocked());
		}
	}

	private void sortParticipants(List participants) {
		// Does nothing for a null or empty list, so both halves stay empty after
		// refreshParticipants cleared them.
		if (participants != null && participants.size() != 0) {
			LogHelper.logDebug(logTag,
					"---traverseParticipants---size==" + participants.size());
			boolean hasFound = false;
			int position = 0;
			int myPosition = -1;
			Iterator i = participants.iterator();
			while (i.hasNext()) {
				MeetingParticipant participant = (MeetingParticipant) i.next();
				int role = participant.getRole();
				// Only the first participant matched as the user is treated as self. Part state 1
				// grants the chair role. The toast and control update happen only when the flag
				// changes, so repeated refreshes stay quiet.
				if (!hasFound
						&& MeetingSessionState.getInstance().isMySelf(
								participant)) {
					LogHelper.logDebug(logTag, "find me is success!");
					if (participant.getPartState() == 1) {
						if (!MeetingSessionState.getInstance().isActive()) {
							Toast
									.makeText(
											this,
											getString(ComponentResourceIds.str_meeting_show_got_chairman_permission_005_018),
											Toast.LENGTH_SHORT).show();
							updateChairControls(true);
							controlMenuFragment.showControlTitle();
						}
						MeetingSessionState.getInstance().setActive(true);
					} else {
						if (MeetingSessionState.getInstance().isActive()) {
							Toast
									.makeText(
											this,
											getString(ComponentResourceIds.str_meeting_show_lost_chairman_permission_005_019),
											Toast.LENGTH_SHORT).show();
							// Losing the chair role cancels timeout 103 and closes its wait
							// dialog, which were started by menu action 4.
							timeoutHelper.cancelTimeOut(103);
							dismissWaitDialog();
							updateChairControls(false);
							controlMenuFragment.showDetailTitle();
						}
						MeetingSessionState.getInstance().setActive(false);
					}
					myPosition = position;
					hasFound = true;
				}
				position++;
				// Equivalent to myPosition != -1 || partState == 1. The user, just found, and
				// every part-state-1 participant are put at the front of the main list, and
				// myPosition goes back to -1 so only the user's own entry takes this path.
				if (!(myPosition == -1 && participant.getPartState() != 1)) {
					mainParticipants.add(0, participant);
					myPosition = -1;
				} else if (role == 1) {
					mainParticipants.add(participant);
				} else if (role == 2) {
					otherParticipants.add(0, participant);
				} else {
					int size = otherParticipants.size();
					otherParticipants.add(size, participant);
				}

			}
			// The user may have been pushed to index 1 by a later part-state-1 entry. For
			// [Me(state 0), C(state 1)], the loop gives [C, Me], and this step restores [Me, C].
			// Only index 1 is checked.
			if (mainParticipants.size() > 1) {
				MeetingParticipant mFirstPerson = (MeetingParticipant) mainParticipants
						.get(1);
				if (MeetingSessionState.getInstance().isMySelf(mFirstPerson)) {
					mainParticipants.remove(1);
					mainParticipants.add(0, mFirstPerson);
				}
			}
		}
	}

	/**
	 * Applies the chair state to both fragments. Each one is skipped if it does not exist.
	 */
	private void updateChairControls(boolean isChair) {
		if (participantsFragment != null) {
			participantsFragment.refreshUiForRole(isChair);
		}
		if (controlMenuFragment != null) {
			controlMenuFragment.updateSecretVisibility(isChair);
		}
	}

	public final void showConfirmDialog(String title, String message, final int operation,
			boolean needRemove, final int type) {
		final XSPAlertDialog dialog = new XSPAlertDialog(activity);
		// Only operation is handed to DialogConfirmClickListener. onBackPressed uses operation 4
		// for the exit confirmation.
		dialog.showMeetingDialog(title, message,
				getString(ComponentResourceIds.str_base_action_cancel),
				getString(ComponentResourceIds.str_base_action_ok),			
				new DialogConfirmClickListener(this, dialog, operation), true, 1);
	}

	public final void exitMeeting() {
		// ExitMeetingTask runs on a new thread. exitAfterDelay schedules the finish 1 s later,
		// whether or not that task has finished.
		showWaitDialog(ComponentResourceIds.str_meeting_status_exit_meeting);
		new Thread(new ExitMeetingTask(this)).start();
		exitAfterDelay();
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so the back key never closes the screen directly; the user has to
		// confirm the exit first.
		showConfirmDialog(getString(ComponentResourceIds.str_meeting_action_exit_meeting_002_010),
				getString(ComponentResourceIds.str_metting_determine_the_exit_meeting_1),
				4, true, 1);
	}

	private void joinDataMeeting(DataUrlEntry entity) {
		LogHelper.logDebug(logTag,
				"----join data meeting--->loginDataMeeting hasDataResource="
						+ entity.getDataResource());
		// This activity is registered as the view callback before connecting, so connection
		// results arrive in onJoinDataMeetingResult and the other data callbacks.
		com.huawei.xs.component.meeting.biz.DataMeetingManager.getInstance().setView(this);
		try {
			DataMeetingManager.getInstance().connectMeeting(entity);
		} catch (UnsatisfiedLinkError linkError) {
			LogHelper.logError(logTag,
					"dataMeeting--->join data meeting: 0 error msg="
							+ linkError.getMessage());
		} catch (ExceptionInInitializerError initError) {
			LogHelper.logError(logTag,
					"dataMeeting--->join data meeting: 1 error msg="
							+ initError.getMessage());
		} catch (Exception e) {
			LogHelper.logError(logTag,
					"dataMeeting--->join data meeting: 2 error msg="
							+ e.getMessage());
		}
	}

	@Override
	public final void onShow() {
		toggleSideFragments();
	}

	@Override
	public final void onJoinDataMeetingResult(int result, int perforCode) {
		// The data-conference callbacks hand their work to the UI thread with runOnUiThread. Most
		// of them, but not this one, check destroyed first.
		runOnUiThread(new JoinDataMeetingResultTask(this, result, perforCode));
	}

	@Override
	public final void onDataConfJoinFailed() {
		if (!destroyed) {
			runOnUiThread(new JoinFailedToastTask(this));
		}
	}

	@Override
	public final void onDataConfUpdated() {
		if (!destroyed) {
			runOnUiThread(new MeetingMainEmptyTask(this));
		}
	}

	@Override
	public final void onDocBitmapShown(Bitmap bitmap) {
		LogHelper.logDebug(logTag, "dataMeeting--->setDOCData---isExit="
				+ destroyed + "  isVideoCall==" + isVideoCall);
		if (!destroyed) {
			runOnUiThread(new MeetingMainBitmapTask(this, bitmap));
		}

	}

	@Override
	public final void onDeskShareStarted(int width, int height) {
		LogHelper.logDebug(logTag, "dataMeeting--->onInitDShare, width="
				+ width + " height=" + height);
		// Posted even after onDestroy, since destroyed is not checked here.
		runOnUiThread(new MeetingMainLayoutTask(this, width, height));
	}

	@Override
	public final void onDSResolutionOverflow() {
		LogHelper.logDebug(logTag,
				"dataMeeting--->onDSResolutionisOverflower---isExit="
						+ destroyed);
		if (!destroyed) {
			runOnUiThread(new MeetingMainPixelLimitTask(this));
		}
	}

	@Override
	public final void onDeskShareBitmapShown(Bitmap bmp) {
		LogHelper.logDebug(logTag, "dataMeeting--->setDSData---isExit="
				+ destroyed);
		// Runs on the calling thread, unlike the neighbouring callbacks. On a video call the data
		// view is revealed before the bitmap is drawn.
		if (!destroyed) {
			if (isVideoCall) {
				videoFragment.showDataView();
			}
			if (dataFragment != null) {
				dataFragment.showBitmap(bmp, isVideoCall);
			}
		}
	}

	@Override
	public final void onSpeakerChanged(boolean enable) {
		super.onSpeakerChanged(enable);
		FRA_UCMeetingControlMenu controlMenu = controlMenuFragment;
		if (enable) {
			// The toast uses the control menu's activity and strings. It runs after the base class
			// has handled the speaker change.
			Toast.makeText(controlMenu.getActivity(),
					controlMenu.getString(ComponentResourceIds.str_meeting_voice_open),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(controlMenu.getActivity(),
					controlMenu.getString(ComponentResourceIds.str_meeting_voice_close),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onDataSharePaused() {
		if (!destroyed) {
			runOnUiThread(new MeetingMainPauseTask(this));
		}
	}

	@Override
	public final void onShareDocCallBack() {
		LogHelper.logDebug(logTag,
				"dataMeeting--->onShareDocCallBack---isExit=" + destroyed);
		if (!destroyed) {
			runOnUiThread(new MeetingMainResumeTask(this));
		}
	}

	@Override
	public final void onDataShareEnded() {
		if (!destroyed) {
			runOnUiThread(new MeetingMainShareEndedTask(this));
		}
	}

	@Override
	public final void onDocPageShown(int pageId, int pageCount) {
		// The page index and page count are passed on to MeetingMainDocPageTask unchanged.
		runOnUiThread(new MeetingMainDocPageTask(this, pageId, pageCount));
	}

	@Override
	public final void onFollowModeChanged(boolean enabled) {
		runOnUiThread(new MeetingMainSyncButtonTask(this, enabled));
	}

	@Override
	public final void onDataCleared() {
		if (dataFragment != null) {
			dataFragment.clearImage();
		}
	}

	@Override
	public final void onMenuAction(int position) {
		switch (position) {
		case 4:
			// Action 4 registers the display listener, arms the 15-second timeout 103 and shows a
			// non-cancellable wait dialog. The dialog is closed by onTimeOut, or by
			// sortParticipants when the chair role is lost.
			registerMeetingListener();
			if (timeoutHelper != null) {
				timeoutHelper.startTimeOut(15000, 103);
			}
			showWaitDialog(ComponentResourceIds.str_meeting_status_wait_007_003);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onParticipantSelected(MeetingParticipant pt) {
		if (pt != null) {
			String contactName = pt.getDisplayName();
			String peerNum = pt.getNumber();
			String peerUri = NumberUtils.toUri(peerNum);
			// Looks up the getNumber() value first in the cache and then in EAB. Phone
			// contacts are consulted only when both miss.
			ContactSummary summary = ContactCache.getInstance().findContact(peerNum);
			if (summary == null && EabApi.getContact(peerUri) == null) {
				ContactNumber contactNumber = ContactApi.getContactByNumber(peerUri);
				// When there is no phone contact, or its number equals the raw number, the native
				// contact detail opens. Otherwise a long toast shows and nothing else opens.
				if (contactNumber == null || contactNumber.getNumber().equals(peerNum)) {
					ContactLauncher.openNativeContactDetail(this, peerNum);
				} else {
					Toast.makeText(activity, "没有该联系人详细信息", Toast.LENGTH_LONG).show();
				}
			} else {
				// A cached contact supplies its display name as the URI extra. An EAB-only match
				// uses the peer URI. The user's own number goes under the LAST_NAME key.
				String contactUri = summary != null ? ContactCache.getInstance().findContact(peerNum)
						.getDisplayName() : peerUri;
				String selfNumber = MeetingSessionState.getInstance().getSelfNumber();
				Bundle bundle = new Bundle();
				bundle.putString(".component.contact.activity.EXTRA_PARAM_CONTACT_NAME", contactName);
				bundle.putString(".component.contact.activity.EXTRA_PARAM_PEER_NUM", peerNum);
				bundle.putString(".component.contact.activity.EXTRA_PARAM_CONTACT_URI", contactUri);
				bundle.putString(".component.contact.activity.EXTRA_PARAM_CONTACT_LAST_NAME", selfNumber);
				ContactLauncher.startMeetingContactDetail(this, bundle);
			}
		}
	}

	@Override
	public final void onSubmit() {
		// Debounced, so a burst of submits gives one refresh.
		scheduleRefresh();
	}

	@Override
	public final void onPrevious() {
		DataMeetingManager.getInstance().syncServerPage();
	}

	@Override
	public final void onNext() {
		controlMenuFragment.setVoiceOff();
	}

	@Override
	public final void onHide() {
		DataMeetingManager.getInstance().syncServerPage();
	}

	@Override
	public final void onConfirm() {
		// The confirm/cancel pair turns full-screen mode on and off through the window flags.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public final void onCancel() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public final void onSelect(int position) {
		LogHelper.logDebug(logTag, "cycle--->onConfControlBtnState state=="
				+ position);
		// 0 shows and 1 hides the audio view's brief info. Other positions and video calls only
		// log.
		switch (position) {
		case 0:
			if (audioFragment != null) {
				audioFragment.showBriefInfo();
			}
			break;
		case 1:
			if (audioFragment != null) {
				audioFragment.hideBriefInfo();
			}
			break;
		default:
			break;
		}

	}

	private void parseRemainTime(String remainText) {
		long remain = -1L;
		try {
			// Long.valueOf throws NumberFormatException on null as well as on non-numeric text.
			// remain then stays -1 and nothing is stored.
			remain = Long.valueOf(remainText);
		} catch (NumberFormatException e) {
			LogHelper.logDebug(logTag,
					"excetion: remainStrToLone--" + e.getMessage());
		}
		// For example, "600" on the first call stores 600, and a later "550" is ignored, since
		// only the first positive value is kept.
		if (remainingSeconds == -1L && remain > 0) {
			remainingSeconds = remain;
		}
	}

	@Override
	public final void toggleSpeaker() {
		LogHelper.logDebug(logTag, "handfree--->speak:doSpeakerSwitch state=="
				+ headsetPlugged);
		// Speaker switching is ignored while a headset is plugged in.
		if (!headsetPlugged) {
			super.toggleSpeaker();
		}
	}

	@Override
	public final void onTimeOut(int type) {
		// The network-timeout toast shows for every type. Type 102 (join) then shows the
		// login-failed dialog unless the activity is finishing. Any other type, such as 103, just
		// closes the wait dialog.
		Toast.makeText(activity, getString(ComponentResourceIds.str_network_timeout_003_008),
				Toast.LENGTH_LONG).show();
		if (type == 102) {
			if (!activity.isFinishing()) {
				LogHelper
						.logDebug(
								logTag,
								"***加入会议失败!9527*** code = -1 ***方法：timeOverResult");
				showLoginFailed(true, -1);
			}
		} else {
			dismissWaitDialog();
		}
	}

	public final void joinByPassiveTransfer() {
		LogHelper.logDebug(logTag,
				"login--->step:1.start...joinConfByPassiveTransfer");
		// A passive transfer counts as connected: it runs the same path as a connected call.
		onCallUpdated();
	}

	public final void joinByCall() {
		com.huawei.xs.component.meeting.api.MeetingApi.getInstance();
		// The route value passed to CallActions is 1 for a non-audio media type and 0 for audio.
		if (!com.huawei.xs.component.meeting.api.MeetingApi
				.isAudioType(meetingInfo.mediaType)) {
			LogHelper.logDebug(logTag,
					"login--->step:1.start...joinConfByCall video call");
			CallActions.routeAudio(callSession, 1);
		} else {
			LogHelper.logDebug(logTag,
					"login--->step:1.start...joinConfByCall audio call");
			CallActions.routeAudio(callSession, 0);
		}
	}

	@Override
	protected final void onSessionTransfer(CallSession session, String reason) {
		// A null session finishes at once. A session with a different call id is only logged, so
		// events for other calls never close this screen.
		if (session == null) {
			LogHelper.logDebug(logTag, "meeting--->finish in dealIdleReceive. session = null!");
			finish();
		} else if (session.getCallId() != callSession.getCallId()) {
			LogHelper.logDebug(logTag, "login---session id =" + session.getCallId()
					+ "  mCurrentSessionId = " + callSession.getCallId());
		} else {
			if (reason != null) {
				// the third part of the reason holds the termination code
				String[] reasonParts = reason.split("_");
				if (reasonParts.length > 2) {
					if (reasonParts[2].equals("32")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_removed_from_meeting),
								Toast.LENGTH_SHORT).show();
					} else if (reasonParts[2].equals("22")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_closed_by_chairman),
								Toast.LENGTH_SHORT).show();
					} else if (reasonParts[2].equals("35")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_end_by_time),
								Toast.LENGTH_SHORT).show();
					} else if (reasonParts[2].equals("42")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_chairman_left_meeting),
								Toast.LENGTH_SHORT).show();
					} else if (reasonParts[2].equals("46")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_forced_shut_down),
								Toast.LENGTH_SHORT).show();
					} else if (!reasonParts[2].equals("31")) {
						Toast.makeText(activity,
								getString(ComponentResourceIds.str_meeting_server_exception),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			LogHelper.logDebug(logTag,
					"login--->get callsession--dealIdleReceive()--!isActiviTermCall=" + !termCallActive
							+ "  !closeStatus==" + !meetingClosing);
			dismissWaitDialog();
			// If the login never finished, the meeting exit runs passively on a background thread.
			if (!loginFinished) {
				new Thread(new PassiveExitTask(this)).start();
			}
			String disconnectReason = session.getRemoteName();
			// Requires at least two dots in the remote name. For "x.11023.y" the code is 11023, so
			// the password-error toast shows and the screen finishes at once, before the
			// connection check below. Codes 11013 and 11017 share one message.
			if (!TextUtils.isEmpty(disconnectReason) && disconnectReason.indexOf('.') >= 0
					&& disconnectReason.lastIndexOf('.') != disconnectReason.indexOf('.')) {
				// the error code sits between the first and the last dot
				String errorCode = disconnectReason.substring(disconnectReason.indexOf('.') + 1,
						disconnectReason.lastIndexOf('.'));
				if (TextUtils.isDigitsOnly(errorCode)) {
					String errorMessage = "";
					switch (Integer.parseInt(errorCode)) {
					case 10005:
						errorMessage = activity.getString(
								ComponentResourceIds.str_meeting_show_schedule_service_error_005_050);
						break;
					case 11013:
						errorMessage = activity.getString(
								ComponentResourceIds.str_meeting_show_attend_error_005_053);
						break;
					case 11017:
						errorMessage = activity.getString(
								ComponentResourceIds.str_meeting_show_attend_error_005_053);
						break;
					case 11023:
						errorMessage = activity.getString(
								ComponentResourceIds.str_metting_join_password_error);
						break;
					case 11030:
						errorMessage = activity.getString(
								ComponentResourceIds.str_metting_insufficient_resource_please_try_again_later);
						break;
					case 11040:
						errorMessage = activity.getString(
								ComponentResourceIds.str_meeting_show_schedule_time_error_005_051);
						break;
					case 11066:
						errorMessage = activity.getString(
								ComponentResourceIds.str_meeting_show_remove_template_failed_005_012);
						break;
					default:
						break;
					}
					if (!TextUtils.isEmpty(errorMessage)) {
						Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
						finish();
						return;
					}
				}
			}
			// A call that never connected shows the locked message when the remote name contains
			// ConferenceIsLock. Otherwise it shows the generic join-failed toast. The screen
			// finishes either way.
			if (!connectedFlag) {
				if (!TextUtils.isEmpty(session.getRemoteName())
						&& session.getRemoteName().contains("ConferenceIsLock")) {
					Toast.makeText(activity,
							getString(ComponentResourceIds.str_meeting_show_conference_has_been_locked),
							Toast.LENGTH_SHORT).show();
				} else {
					LogHelper.logDebug(logTag,
							"***加入会议失败9527*** callSessionIsConnect连接失败 ***方法：dealIdleReceive");
					Toast.makeText(activity,
							getString(ComponentResourceIds.str_meeting_show_attend_meeting_failed_005_015),
							Toast.LENGTH_SHORT).show();
				}
			}
			LogHelper.logDebug(logTag, "meeting--->finish in dealIdleReceive.");
			finish();
		}
	}

	void dismissWaitDialog() {
		if (null != meetingWaitDialog && meetingWaitDialog.isShowing()) {
			// Nulled after dismissal, so showWaitDialog builds a new dialog next time.
			meetingWaitDialog.dismiss();
			meetingWaitDialog = null;
		}
	}

	/**
	 * The result arrives in onCloseMeetingResult. meetingClosing is only read for logging in
	 * dealIdleReceive.
	 */
	protected final void closeMeeting() {
		if (null != currentMeeting) {
			LogHelper.logDebug(logTag, "-----closeMeeting-----");
			meetingClosing = true;
			currentMeeting.close();
		}
	}

	private void registerMeetingListener() {
		if (null != meetingInfo) {
			com.huawei.xs.component.meeting.api.MeetingApi meetingApi = com.huawei.xs.component.meeting.api.MeetingApi
					.getInstance();
			// The control-menu listener is set before displayMeeting, so it receives the result.
			meetingApi.setDisplayMeetingListener(meetingControlListener);
			meetingApi.displayMeeting(meetingInfo.meetingId, 0);
		}
	}

	private void showLoginFailed(boolean needTermCall, final int reason) {
		String message = activity.getString(
				ComponentResourceIds.str_meeting_show_unlock_login_failed_exit_meeting_005_018);
		// Only 11029 (locked) and 11023 (wrong password) get their own text. Timeouts and parse
		// failures pass -1 and get the generic exit message.
		switch (reason) {
		case 11029:
			message = activity.getString(ComponentResourceIds.str_meeting_show_conference_has_been_locked);
			break;
		case 11023:
			message = activity.getString(ComponentResourceIds.str_metting_join_password_error);
			break;
		default:
			break;
		}
		LogHelper.logDebug("debug", "login--->loginFailed--needTermCall=="
				+ needTermCall);
		dismissWaitDialog();

		XSPAlertDialog dialog = new XSPAlertDialog(activity);
		// There is no cancel button and the dialog is not cancellable. needTermCall goes to the
		// click listener, so OK is the only way out.
		dialog.showMeetingDialog(
				getString(ComponentResourceIds.str_meeting_action_exit_meeting_002_010),
				message,
				null,
				getString(ComponentResourceIds.str_base_action_ok),
				new MeetingMainDialogClickListener(this, needTermCall),
				false, 0);
	}

	protected final void showWaitDialog(int meetingDialogMessage) {
		if (null == meetingWaitDialog) {
			meetingWaitDialog = new XSWMeetingWaitDialog(activity);
		}
		meetingWaitDialog.setMessage(meetingDialogMessage);
		// Not cancellable, so the user cannot dismiss it; only dismissWaitDialog or onDestroy
		// closes it. A dialog already showing just gets the new message.
		meetingWaitDialog.setCancelable(false);
		if (!meetingWaitDialog.isShowing()) {
			meetingWaitDialog.show();
		}
	}

	@Override
	protected final void onLockMeetingResult(MeetingEventInfo info) {
		if (info.getResultCode() == 0) {
			ToastHelper.showToast(this,
					getString(ComponentResourceIds.str_meeting_show_lock_meeting_success_005_016));
		} else {
			ToastHelper.showToast(this,
					"lock_failed code == " + info.getErrorCode());
		}
		// Cleared after both success and failure, so lockOrUnlockMeeting accepts the next tap.
		lockPending = false;
	}

	@Override
	protected final void onUnlockMeetingResult(MeetingEventInfo info) {
		int rsCode = info.getResultCode();
		LogHelper.logDebug(logTag,
				"receiver--->unlockMeetingReceiver:rsCode==" + rsCode);
		if (rsCode == 0) {
			ToastHelper
					.showToast(
							this,
							getString(ComponentResourceIds.str_meeting_show_unlock_meeting_success_005_017));
		} else {
			ToastHelper.showToast(this,
					"unLock_failed code == " + info.getErrorCode());
		}
		lockPending = false;
	}

	@Override
	protected final void onProlongMeetingResult(MeetingEventInfo info) {
		int rsCode = info.getResultCode();
		LogHelper.logDebug(logTag,
				"receiver--->meetingprolongReceiver:rsCode==" + rsCode);
		// 延长会议操作请求操作完成恢复延长按键可用状态
		if (controlMenuFragment != null) {
			// The extension button is re-enabled before the result is checked, so a failed request
			// can be retried.
			controlMenuFragment.enableExtensionButton();
		}
		if (rsCode == 0) {
			ToastHelper.showToast(this,
					getString(ComponentResourceIds.str_meeting_extend_meeting_success));
		} else {
			int errorCode = info.getErrorCode();
			ToastHelper.showToast(this,
					getString(ComponentResourceIds.str_meeting_extend_meeting_failed));
			LogHelper.logDebug(logTag, "receiver--->"
					+ getString(ComponentResourceIds.str_meeting_extend_meeting_failed) + errorCode);
		}
	}

	@Override
	protected final void onCloseMeetingResult(MeetingEventInfo info) {
		if (info.getResultCode() == 0) {
			LogHelper.logDebug(logTag, "receiver--->close meeting success");
			// On success the screen finishes 1 s later. A failure is only logged and the activity
			// stays open.
			exitAfterDelay();
		} else {
			int errorCode = info.getErrorCode();
			LogHelper.logDebug(logTag, "receiver--->close meeting failed. code="
					+ errorCode);
		}
	}

	@Override
	protected final void onQosReported() {
		// Both QoS readings come from the same session and go to the control menu together.
		if (callSession != null) {
			CallLogRecord audioQos = callSession.getAudioQos();
			VideoQos videoQos = callSession.getVideoQos();

			LogHelper.logDebug(logTag, "refresh--->refreashQos");

			if (controlMenuFragment != null) {
				controlMenuFragment.setQos(videoQos, audioQos);
			}
		}

	}

	@Override
	protected final void onTempPasswordReceived(Intent intent) {
		int code = intent.getIntExtra("PARAM_MEETING_RESULT_CODE", -1);
		LogHelper.logDebug(logTag,
				"login--->step:1.end...getTempPwdReceiver---result code==" + code);
		if (code == 0) {
			String password = intent
					.getStringExtra("PARAM_MEETING_TEMP_PASSWORD");

			// The config is set before either call is placed. callType 0 places an audio
			// conference call, and any other value places a video one; both use the access number,
			// meeting id and temporary password.
			CallApi.setConfig(77, Integer.MAX_VALUE, ActivityHelper.getConfigValue(activity));
			if (meetingInfo.callType == 0) {
				LogHelper.logDebug(logTag,
						"login--->step:2.start...get callsession--callsession--join Audio");
				callSession = com.huawei.rcs.call.MeetingApi
						.callAudioConf(meetingInfo.accessNum,
								meetingInfo.meetingId, password);
			} else {
				LogHelper.logDebug(logTag,
						"login--->step:2.start...get callsession--callsession--join Video");
				callSession = com.huawei.rcs.call.MeetingApi
						.callVideoConf(meetingInfo.accessNum,
								meetingInfo.meetingId, password);
			}
		} else {
			LogHelper
					.logDebug(logTag,
							"***加入会议失败!9527*** code = " + code + "***方法：onMeetingTempPwdGet");
			// Passes false for needTermCall, while failures after the conference-info stage pass
			// true. Result code 11023, for example, shows the wrong-password message.
			showLoginFailed(false, code);
		}

	}

	@Override
	protected final void onConnInfoReported(String eventInfo) {
		LogHelper.logDebug(logTag, "login--->step:3.end...sendInfoReceiver::"
				+ eventInfo);
		try {
			MeetingSendInfo meetInfo = MeetingXmlParser
					.parseMeetingInfo(eventInfo);
			// Role 1 in the parsed info grants the chair role. Any other role clears it, and the
			// menu title changes to match.
			if (meetInfo.role == 1) {
				setChairRight(true);
				controlMenuFragment.showControlTitle();
			} else {
				setChairRight(false);
				controlMenuFragment.showDetailTitle();
			}
			// An AddDataConf command joins the data conference straight from the parsed fields,
			// and confMode defaults to 1 when absent. Integer.valueOf throws on non-numeric text,
			// which lands in the catch below.
			if (!TextUtils.isEmpty(meetInfo.cmd) && meetInfo.cmd.equals("AddDataConf")) {
				LogHelper
						.logDebug(logTag, "login--->loginDataConfDunplicate--->entity==" + meetInfo.toString());
					DataUrlEntry entity = new DataUrlEntry();
					entity.setServerAddr(meetInfo.webMSAdd);
					entity.setDataResource(true);
					entity.setConfId(meetInfo.dataConfId);
					entity.setTempToken(meetInfo.dataToken);
					entity.setConfPartId(meetInfo.partId);
					if (meetInfo.confMode != null) {
						entity.setConfMode(Integer.valueOf(meetInfo.confMode));
					} else {
						entity.setConfMode(1);
					}
					entity.setConfURL(meetInfo.confurl);
					entity.setMediaUrl(getDisplayName());
					entity.setDataUrl(getString(ComponentResourceIds.str_meeting_type_data_004_005));
					entity.setServerUrl(secretKey);
					joinDataMeeting(entity);
			} else {
				if (meetInfo == null) {
					LogHelper.logDebug(logTag, "login--->step:3.over...loginWithTempPwd:entity is null");
					LogHelper.logDebug(logTag, "***加入会议失败!9527*** code = -1 ***方法：loginWithTempPwd");
					showLoginFailed(true, -1);
				} else {
					com.huawei.xs.component.meeting.api.MeetingApi.getInstance();
					SessionInfo.getInstance();
					String nickName = com.huawei.xs.component.meeting.api.MeetingApi.getLocalAccountNumber();
					String entityText = "MeetingSendInfoEntity [meetingId=" + meetInfo.meetingId + ", role="
							+ meetInfo.role + " mediaType=" + meetInfo.mediaType
							+ " token=***]";
					LogHelper.logDebug(logTag, "login--->step:4.start...loginWithTempPwd:start---entity=="
							+ entityText + "   nickName==" + nickName);
					if (null != meetInfo) {
						// The meeting id from the server replaces the one in meetingInfo, and
						// later info lookups use it.
						meetingInfo.meetingId = meetInfo.meetingId;
						dataEnabled = meetingInfo.hasData;
					}
					LogHelper.logDebug(logTag,
							"login--->step:4....complementEntityParam---enableData=="
									+ dataEnabled);

					// The login result arrives in onTempPasswordLoginResult.
					currentMeeting = MeetingBaseApi.loginWithTmpPwd(
							meetInfo.meetingId, meetInfo.token, nickName);
				}

			}
			// With mFrom 1 and a non-empty access number, a transfer is requested to the access
			// number followed by the meeting id.
			if (meetingInfo.mFrom == 1) {
				if (!TextUtils.isEmpty(meetInfo.accessNum)) {
					InstantMeetingManager.getInstance().transferByCall(
							meetInfo.accessNum + meetingInfo.meetingId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogHelper.logError(logTag, "9527*** meeting failed:" + e);
			LogHelper.logError(logTag, "***9527*** meeting failed:"
					+ e.getMessage());
			LogHelper.logDebug(logTag,
					"***加入会议失败!9527*** code = -1 ***方法：onCallSendInfoReported");
			showLoginFailed(true, -1);
		}
	}

	@Override
	protected final void onTempPasswordLoginResult(MeetingEventInfo info) {
		int rsCode = info.getResultCode();
		LogHelper.logDebug(logTag,
				"login--->step:4.end...loginWithTempPwd:end---resultCode=="
						+ rsCode);
		if (rsCode == 0) {
			// The participant id read with key 36 is stored for self-matching, as "" when empty.
			String partId = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 36, 0);
			secretKey = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 40, 0);
			LogHelper
					.logDebug(logTag, "dataMeeting--->scretKey received=="
							+ !TextUtils.isEmpty(secretKey));
			LogHelper.logDebug(logTag, "login--->partID==" + partId);

			// Pending transfer attendees are invited first, then any overflow attendees.
			InstantMeetingManager.getInstance()
					.inviteTransferAttendees(meetingInfo.meetingId, true);
			if (InstantMeetingManager.getInstance().hasOverflowAttendees()) {
				InstantMeetingManager.getInstance().inviteOverflowAttendees(
						meetingInfo.meetingId);
			}

			if (!TextUtils.isEmpty(partId)) {
				MeetingSessionState.getInstance().setMyPartId(partId);
			} else {
				MeetingSessionState.getInstance().setMyPartId("");
			}

			if (controlMenuFragment != null) {
				controlMenuFragment.setFlagged(true);
			}

			MeetingSessionState.getInstance().setMeetingInfo(currentMeeting);

			// Message 0 from onCallUpdated and message 1 here both go to mainHandler.
			mainHandler.sendEmptyMessage(1);
			registerMeetingListener();

			// 注册会议状态改变的广播
			localBroadcast.registerReceiver(meetingStatusReceiver,
					new IntentFilter("com.huawei.rcs.meeting.MEETING_STATUS_CHANGED"));
			localBroadcast.registerReceiver(participantJoinReceiver,
					new IntentFilter("com.huawei.rcs.meeting.PARTICIPANT_JOIN"));
			// 注册参会人状态改变的广播
			localBroadcast.registerReceiver(participantStatusReceiver,
					new IntentFilter("com.huawei.rcs.meeting.PARTICIPANT_STATUS_CHANGED"));
			localBroadcast.registerReceiver(speakerReceiver,
					new IntentFilter("com.huawei.rcs.meeting.SPEAKER_REPORT"));

			dismissWaitDialog();

			String svraddr;
			boolean dSource;
			String confId;
			String confToken;
			String confPartId;
			int confMode;
			String confURL;
			String accessToken;
			// Keys 32 to 39 fill the data-conference entry. The display name, data label and
			// secretKey complete it before the join.
			svraddr = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 32, 0);
			dSource = MeetingBaseApi.getInfoBool(meetingInfo.meetingId, 33, 0);
			confId = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 34, 0);
			confToken = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 35, 0);
			confPartId = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 36, 0);
			confMode = MeetingBaseApi.getInfoInt(meetingInfo.meetingId, 37, 0);
			confURL = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 38, 0);
			accessToken = MeetingBaseApi.getInfoStr(meetingInfo.meetingId, 39, 0);
			DataUrlEntry entity = new DataUrlEntry();
			entity.setServerAddr(svraddr);
			entity.setDataResource(dSource);
			entity.setConfId(confId);
			entity.setConfToken(confToken);
			entity.setConfPartId(confPartId);
			entity.setConfMode(confMode);
			entity.setConfURL(confURL);
			entity.setTempToken(accessToken);

			entity.setMediaUrl(getDisplayName());
			entity.setDataUrl(getString(ComponentResourceIds.str_meeting_type_data_004_005));
			entity.setServerUrl(secretKey);
			joinDataMeeting(entity);
		} else {
			LogHelper
					.logDebug(logTag, "***加入会议失败!9527*** code = " + rsCode
							+ "***方法：onMeetingLoginWithTempPwd");
			showLoginFailed(true, rsCode);
		}
	}

	public final void scheduleRefresh() {
		if (refreshHandler != null) {
			// removeMessages drops any pending refresh first. For example, calls at 0, 200 and 400
			// ms yield one message 100 at 900 ms. After onDestroy the handler is null and nothing
			// is queued.
			refreshHandler.removeMessages(100);
			refreshHandler.sendEmptyMessageDelayed(100, DELAY_DEBOUNCE);
		}
	}

	private static String getDisplayName() {
		// Starts from the account, switches to the EAB contact name when one exists, and falls
		// back to the account's user part if the result is a SIP URI.
		String name = UportalApi.getUserAccount();
		Contact contact = EabApi.getContact(NumberUtils.toUri(name));
		if (contact != null && !TextUtils.isEmpty(contact.getName())) {
			name = contact.getName();
		}
		if (ContactInfoUtil.isSipUri(name)) {
			name = ContactInfoUtil.extractUserPart(UportalApi.getUserAccount());
			LogHelper.logDebug(logTag, "dataMeeting--->name ==>" + name);
		}
		LogHelper.logDebug(logTag, "meeting--->name=" + name);
		return name;
	}

	final void exitAfterDelay() {
		// Finishes on the posting thread's looper 1 s later. Both exitMeeting and a successful
		// close use it.
		new Handler().postDelayed(new FinishMeetingMainTask(this), 1000L);
	}

	@Override
	protected final void clearCallSession() {
		// Set before terminating. onSessionTransfer only logs it.
		termCallActive = true;
		if (callSession != null) {
			callSession.terminate();
		}
	}

	@Override
	protected final void onCallUpdated() {
		LogHelper
				.logDebug(logTag,
						"login--->step:2.end...get callsession--dealConnectedReceive()");
		// Marks the call as connected before anything else. onSessionTransfer uses this to tell a
		// dropped meeting from a failed join.
		connectedFlag = true;

		String xmlData = String
				.format("<?xml version=\"1.0\" encoding=\"UTF-8\"?><mcml version=\"1.0\"><cmd>InformCapability</cmd><enableData>%b</enableData></mcml>",
						true);
		// The InformCapability XML, with enableData true, is sent only on the default join path.
		if (joinMeetingType == -1) {
			LogHelper.logDebug(logTag,
					"login--->step:3.start...sendInfoReceiver");
			callSession.sendInfo(5, 44, xmlData);
		}
		com.huawei.xs.component.meeting.api.MeetingApi.getInstance();
		boolean isVideo = com.huawei.xs.component.meeting.api.MeetingApi
				.isVideoType(meetingInfo.mediaType);
		LogHelper.logDebug(logTag, "login--->isVideo==" + isVideo);
		// A video media type needs both the session and meetingInfo, or the screen finishes. An
		// audio type first closes any video. Both paths send message 0 to mainHandler.
		if (isVideo) {
			if (callSession == null || meetingInfo == null) {
				LogHelper.logDebug(logTag,
						"meeting-->initVideoCallingLayout callsession is null Or meetingCallEntity is null.");
				finish();
			} else {
				mainHandler.sendEmptyMessage(0);
			}
		} else {
			LogHelper.logDebug(logTag, "meeting-->initAudioCallingLayout");
			if (videoFragment != null) {
				videoFragment.closeVideo();
			}
			mainHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected final void onConnectivityLost() {
		Intent intent = new Intent();
		// Opens the network-disconnected page with origin 2, then finishes this screen.
		intent.setClass(activity, ACT_ShowNetworkDisconnectedErrorPage.class);
		intent.putExtra("com.huawei.xs.component.call.activity.EXTRAS_FROM", 2);
		activity.startActivity(intent);
		finish();
	}

	@Override
	public final void onIntentReceived(Intent intent) {
		int newCallType = intent.getIntExtra("new_type", -1);
		int oldCallType = intent.getIntExtra("old_type", -1);
		// The menu's call type is updated only when both the menu and the call entity exist.
		if (controlMenuFragment != null && callEntity != null) {
			controlMenuFragment.setCallType(newCallType);
		}

		// A 1-to-0 change drops the local video and marks the call as switched. A 0-to-1 change
		// clears the switch guard that switchCallType set. Other pairs leave meetingInfo as it is.
		if (oldCallType == 1
				&& newCallType == 0) {
			meetingInfo.callType = 0;
			meetingInfo.isSwitched = true;
			pauseVideoDisplay();
		} else if (oldCallType == 0
				&& newCallType == 1) {
			videoCallSwitching = false;
			meetingInfo.callType = 1;
			meetingInfo.isSwitched = true;
		}

	}

	@Override
	public final void onTransferResult(long rstCode) {
		LogHelper.logDebug(logTag,
				"transfer--->dealTransferReceiver  rstCode==" + rstCode);

	}

	@Override
	public final void onTransferTerminated(long rstCode) {
		LogHelper.logDebug(logTag,
				"transfer--->dealTransferTerminalReceiver  rstCode==" + rstCode);

	}

	public final void toggleMessageLog() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The log is built on first use in fl_forward_frame_three, with the stored messages as
		// initial arguments when there are any. Later calls only toggle it.
		if (messageLogFragment == null) {
			messageLogFragment = new FRA_UCMeetingMessageLog();
			if (!messages.isEmpty()) {
				Bundle args = new Bundle();
				args.putSerializable("EXTRAS_FIRST_MESSAGE_BEAN",
						(Serializable) messages);
				messageLogFragment.setArguments(args);
			}
			transaction.replace(ResourceIds.fl_forward_frame_three,
					messageLogFragment, "MeetingMessageFragment");
		} else {
			if (messageLogFragment.isVisible()) {
				transaction.hide(messageLogFragment);
				if (audioFragment != null) {
					audioFragment.showBriefInfo();
				}
			} else {
				transaction.show(messageLogFragment);
				if (audioFragment != null) {
					audioFragment.hideBriefInfo();
				}
			}
		}
		// A visible participants panel is hidden in the same transaction, so only one panel shows.
		if (participantsFragment != null) {
			if (participantsFragment.isVisible()) {
				transaction.hide(participantsFragment);
			}
		}
		transaction.commit();
	}

	@Override
	public final void onMessageReceived(MessageBean msg) {
		// The message is stored before the handler is notified, so a log fragment created later
		// still includes it.
		messages.add(msg);
		Message m = new Message();
		m.obj = msg;
		messageHandler.sendMessage(m);
	}

	public final void hideMessageLog() {
		if (messageLogFragment != null) {
			if (messageLogFragment.isVisible()) {
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.hide(messageLogFragment);
				transaction.commit();
			}
		}
	}

	@Override
	public final void onShareStateChanged() {
		// Message 0 goes to shareHandler, which handles the share state change on its looper.
		shareHandler.sendEmptyMessage(0);
	}

	@Override
	public final boolean onDataTokensQueried(boolean flag) {
		// Hands the flag to stateHandler as a boxed Boolean and returns true for every input.
		Message m = new Message();
		m.obj = flag;
		stateHandler.sendMessage(m);
		return true;
	}

	/**
	 * The constructor fills all of these. The receivers are registered in initLayoutViews and
	 * onTempPasswordLoginResult and unregistered in onDestroy.
	 */
	public BroadcastReceiver headsetReceiver;
	private Timer refreshTimer;
	private BroadcastReceiver meetingStatusReceiver;
	private BroadcastReceiver participantJoinReceiver;
	private BroadcastReceiver participantStatusReceiver;
	public BroadcastReceiver speakerReceiver;
	private Handler refreshHandler;
	private Handler shareHandler;
	private View.OnTouchListener tipsTouchListener;
	private Handler mainHandler;
	Handler timeHandler;
	private Handler messageHandler;
	private Handler stateHandler;
	private CallStateListener meetingControlListener;
	View.OnClickListener resolutionYesListener;
	View.OnClickListener resolutionNoListener;

}
