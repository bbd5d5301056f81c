/*
 * Drives the bottom control bar of a meeting screen and the pop-up menus and detail dialogs it
 * opens. Views are looked up in initViews and click listeners are attached in loadData. After
 * that, toggleMenu, toggleBottomBar and the update methods change visibility and content. The
 * shared field selectedPosition records which of the five bar items is open, with -1 meaning none,
 * and the show/hide logic reads it. A single detailDialog shows either QoS figures or meeting
 * details, chosen by the integer tag on detailView. The setters called from outside (setQos,
 * setMyInfo, updateRemainTime, updateSecretVisibility) read that tag to refresh only the content
 * that is currently on screen.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.call.CallLogRecord;
import com.huawei.rcs.call.VideoQos;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.Dimens;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.Styles;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.call.service.SpeakerObserverManager;
import com.huawei.xs.component.call.service.SpeakerStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;
import com.huawei.xs.component.meeting.util.MeetingHelper;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;
import com.huawei.xs.widget.call.XSWSwitchSpeakerImageButton;

public class FRA_UCMeetingControlMenu extends FRA_UCMeetingMenuBase
{
	/**
	 * Log tag for every log call in this class; it holds the fully qualified class name.
	 */
	static String TAG = FRA_UCMeetingControlMenu.class.getName();

	/**
	 * A value of 0 makes isAudioCall true, so the fragment treats the call as audio until
	 * setCallType sets something else.
	 */
	private int callType;
	private Meeting meetingInfo;
	/**
	 * Formatted remaining time kept by updateRemainTime, so that a meeting-detail dialog opened
	 * later can show the latest value.
	 */
	private String remainTime;
	/**
	 * Set in onAttach; it is the context used to inflate and size the detail dialogs.
	 */
	private Context attachedContext;
	private LinearLayout localMenuBar;
	private LinearLayout remoteMenuBar;
	private LinearLayout bottomBar;
	private RelativeLayout localMenu;
	private RelativeLayout remoteMenu;

	private XSWCallMuteImageButton micButton;
	protected XSWSwitchSpeakerImageButton speakerButton;
	private ImageView hungupImage;
	private ImageView willImage;
	private ImageView groupImage;
	private ImageView menuImage;
	private ImageView imLogImage;

	private TextView detailText;
	private TextView timeNameText;
	private TextView timeText;
	private TextView controlText;

	private RelativeLayout operationLayout;
	private RelativeLayout hungupLayout;
	private ImageButton voiceButton;
	ImageButton cutButton;
	private ImageButton lockButton;
	private ImageButton networkButton;

	private RelativeLayout groupLayout;
	private RelativeLayout chatsLayout;
	private RelativeLayout controlLayout;
	private ImageButton endButton;
	ImageButton extensionButton;

	// 辅助数组,方便设置某个选中的Layout
	private RelativeLayout[] menuLayouts = new RelativeLayout[5];

	private Animation slideInFromTop;
	private Animation slideOutToTop;
	private Animation slideInFromBottom;
	private Animation slideOutToBottom;

	boolean flagged = false;

	Dialog detailDialog;
	View detailView;
	private VideoQos videoQos;
	private CallLogRecord audioQos;
	private CallStateListener callListener;

	/**
	 * Meeting data supplied through setMyInfo; while it is null, fillMeetingDetail leaves the text
	 * fields as they were inflated.
	 */
	private MeetingInfoHolder myInfo;

	private MeetingSelectionListener menuListener;

	/**
	 * Must be called before toggleMenu or the bottom-bar toggles run, because those call
	 * menuListener without a null check.
	 */
	public final void setMenuListener(MeetingSelectionListener listener)
	{
		menuListener = listener;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Kept so that showDetailDialog can build its Dialog and inflate layouts after attach.
		attachedContext = activity;
	}

	@Override
	protected final int getLayoutId()
	{
		return LayoutResources.meeting_fragment_002_menu;
	}

	public final void setCallType(int type)
	{
		callType = type;
	}

	private boolean isAudioCall()
	{
		// Only callType 0 counts as audio; every other value takes the video paths in
		// fillQosDetail.
		return callType == 0;

	}

	public final int getSelectedPosition()
	{
		// Returns -1 when no bar item is open, otherwise an index 0 to 4 into menuLayouts.
		return selectedPosition;
	}

	@Override
	protected final void initViews(View view, Bundle savedInstanceState)
	{
		LogHelper.logDebug(TAG, "FRA_UCMeetingOningMenu---initViews");
		bottomBar = (LinearLayout) view.findViewById(ResourceIds.meeting_menu_bottom_bar);
		micButton = (XSWCallMuteImageButton) view.findViewById(ResourceIds.btn_local_mic);
		speakerButton = (XSWSwitchSpeakerImageButton) view.findViewById(ResourceIds.btn_local_handfree);
		voiceButton = (ImageButton) view.findViewById(ResourceIds.btn_local_voice);
		cutButton = (ImageButton) view.findViewById(ResourceIds.btn_local_cut);
		networkButton = (ImageButton) view.findViewById(ResourceIds.btn_local_network);
		lockButton = (ImageButton) view.findViewById(ResourceIds.btn_meeting_lock);
		extensionButton = (ImageButton) view.findViewById(ResourceIds.btn_meeting_extension);
		endButton = (ImageButton) view.findViewById(ResourceIds.btn_meeting_end);
		hungupImage = (ImageView) view.findViewById(ResourceIds.btn_meeting_hungup);
		willImage = (ImageView) view.findViewById(ResourceIds.btn_meeting_will);
		groupImage = (ImageView) view.findViewById(ResourceIds.btn_meeting_group);
		menuImage = (ImageView) view.findViewById(ResourceIds.btn_meeting_menu);
		imLogImage = (ImageView) view.findViewById(ResourceIds.btn_meeting_im_log);
		hungupLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_hungup);
		groupLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_meeting_group);
		chatsLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_meeting_chats);
		operationLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_local_operation);
		controlLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_meeting_control);
		// The order of these five assignments defines the position numbers used by toggleMenu and
		// updateMenuSelection: 0 hang-up, 1 local operation, 2 group, 3 chats, 4 meeting control.
		menuLayouts[0] = hungupLayout;
		menuLayouts[1] = operationLayout;
		menuLayouts[2] = groupLayout;
		menuLayouts[3] = chatsLayout;
		menuLayouts[4] = controlLayout;
		detailText = (TextView) view.findViewById(ResourceIds.tv_meeting_detail);
		timeNameText = (TextView) view.findViewById(ResourceIds.tv_meeting_time_name);
		timeText = (TextView) view.findViewById(ResourceIds.tv_meeting_time);
		controlText = (TextView) view.findViewById(ResourceIds.tv_meeting_control);
		timeNameText.setText(getString(ComponentResourceIds.str_meeting_control_time));

		localMenu = (RelativeLayout) view.findViewById(ResourceIds.meeting_control_local_menu);
		localMenuBar = (LinearLayout) view.findViewById(ResourceIds.meeting_control_local_menu_bar);

		remoteMenu = (RelativeLayout) view.findViewById(ResourceIds.meeting_control_remote_menu);
		remoteMenuBar = (LinearLayout) view.findViewById(ResourceIds.meeting_control_remote_menu_bar);

		// Stores the display size now so that layout code has values before onResume measures
		// again.
		updateScreenSize(getActivity());
		MeetingHelper.initMySelf(SessionInfo.getInstance().getAccount());

	}

	public final void setMeetingInfo(Meeting meeting)
	{
		// Must be called before updateMeetingInfo, which dereferences meetingInfo directly.
		meetingInfo = meeting;

	}

	public final void updateMeetingInfo()
	{

		// The lock button's selected state mirrors whether the meeting is recording.
		lockButton.setSelected(meetingInfo.isRecording());

		// Prefers the session id when one exists and falls back to the meeting's access code
		// otherwise.
		if (MeetingSessionState.getInstance().getSessionId() != null)
		{
			detailText.setText(MeetingSessionState.getInstance().getSessionId());
		}

		else
		{
		detailText.setText(meetingInfo.getAccessCode());

		}

	}

	@Override
	protected final void loadData()
	{
		// Binds the voice button to a tag string through the base class.
		bindTag(voiceButton, "tag_audio_or_video_switch_button");
		// The cut button uses the audio control listener; every other item goes through
		// itemClickListener.
		cutButton.setOnClickListener(menuClickListener); // 切换语音
		hungupLayout.setOnClickListener(itemClickListener); // 音频挂断
		groupLayout.setOnClickListener(itemClickListener); // 群组
		chatsLayout.setOnClickListener(itemClickListener); // 即时消息
		operationLayout.setOnClickListener(itemClickListener); // 本地操作
		controlLayout.setOnClickListener(itemClickListener); // 会议控制
		networkButton.setOnClickListener(itemClickListener); // 音频详情
		lockButton.setOnClickListener(itemClickListener);
		extensionButton.setOnClickListener(itemClickListener);
		endButton.setOnClickListener(itemClickListener);
		detailText.setOnClickListener(itemClickListener);
	}

	private MeetingApi manager = MeetingApi.getInstance();

	/**
	 * 处理操作音频控制栏 控制栏的点击监听
	 */
	private View.OnClickListener menuClickListener = new ControlMenuAudioClickListener(this);

	@Override
	protected final void setListeners()
	{
		// All four animations move the view by its own full height, for example from -1 (one
		// height above) to 0 (its normal place), over 100 ms.
		slideInFromTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		slideInFromTop.setDuration(100);

		slideOutToTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		slideOutToTop.setDuration(100);

		slideInFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slideInFromBottom.setDuration(100);

		slideOutToBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		slideOutToBottom.setDuration(100);
	}

	/*
	 * initHandFreeSpeakerOberver. <br>
	 * 函数作用说明
	 * <ul>
	 * <li>-- 初始化扬声器状态Observer</li>
	 * <li>-- 观察扬声器状态信息</li>
	 * </ul>
	 */
	public final void registerHandFreeObserver()
	{
		LogHelper.logError(TAG, "handfree--->initHandFreeSpeakerOberver");
		// The observer stays registered until onDestroy clears it.
		SpeakerObserverManager.getInstance().setObserver(handFreeObserver);
	}

	/* flag for phoneStatus */
	private int audioState = 0;

	/**
	 * Listener handed to SpeakerObserverManager by registerHandFreeObserver; it holds a reference
	 * to this fragment.
	 */
	SpeakerStateListener handFreeObserver = new HandsFreeStateListener(this);

	/**
	 * 处理点击事件
	 */
	// 底部条控制监听
	private View.OnClickListener itemClickListener = new ControlMenuItemClickListener(this);

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the speaker observer and closes any open dialog, so that neither outlives the
		// fragment.
		SpeakerObserverManager.getInstance().clearObserver();
		if (detailDialog != null && detailDialog.isShowing())
		{
			detailDialog.dismiss();
		}

	}

	/**
	 * Index of the open bar item, or -1 when none is open; toggleMenu, updateMenuVisibility,
	 * updateSecretVisibility and updateImLogIcon all read it.
	 */
	int selectedPosition = -1;

	public final void toggleMenu(int position)
	{
		// Tapping the item that is already open closes it. For example, with selectedPosition 4,
		// toggleMenu(4) sets it to -1 and takes the hide branch; toggleMenu(1) from -1 opens the
		// local menu.
		if (selectedPosition == position)
		{
			selectedPosition = -1;
		}
		else
		{
			selectedPosition = position;
		}
		int currentLocalPosition = selectedPosition;
		position = currentLocalPosition;

		LogHelper.logError(TAG, "click--->showAndhideMenu() position==" + position + "   currentLocalPosition=="
				+ currentLocalPosition);
		// 显示或隐藏菜单
		switch (position)
		{
		case 1: // 显示本地菜单
			localMenu.setVisibility(View.VISIBLE);
			remoteMenu.setVisibility(View.GONE);
			break;

		case 0:
		// Hang-up (0) and "nothing open" (-1) share a branch: both submenus hide and the listener
		// is told to select 0.
		case -1:
			// 隐藏本地菜单
			localMenu.setVisibility(View.GONE);
			remoteMenu.setVisibility(View.GONE);
			menuListener.onSelect(0);
			break;
		case 2:
			localMenu.setVisibility(View.GONE);
			remoteMenu.setVisibility(View.GONE);
			break;
		case 3:
			localMenu.setVisibility(View.GONE);
			remoteMenu.setVisibility(View.GONE);
			// Opening the chats item resets the IM icon to the read image; updateImLogIcon sets
			// the unread image only while this item is not open.
			imLogImage.setImageResource(DrawableResourceIds.meeting_control_im_bg);
			break;
		case 4:
			// In an active session the control item opens the remote menu; otherwise it opens the
			// meeting-detail dialog (position 1) in its place. The listener gets onSelect(1) in
			// both cases.
			if (MeetingSessionState.getInstance().isActive())
			{
				remoteMenu.setVisibility(View.VISIBLE);
				menuListener.onSelect(1);
			}
			else
			{
				showDetailDialog(1);
				menuListener.onSelect(1);
			}
			localMenu.setVisibility(View.GONE);
			break;

		default:
			// 什么都不做
			break;
		}

		// Runs after the switch so that the highlight always matches the new selectedPosition,
		// including the cleared state -1.
		updateMenuSelection(position);
	}

	/**
	 * 更新按钮的选中状态
	 * 
	 * @param position
	 */
	private void updateMenuSelection(int position)
	{
		// 先清除所有Layout的选中状态
		for (int i = 0; i < menuLayouts.length; i++)
		{
			RelativeLayout layout = menuLayouts[i];
			layout.setSelected(false);
		}
		// 选中指定的Layout
		if (position != -1)
		{
			RelativeLayout layout = menuLayouts[position];
			layout.setSelected(true);
		}
	}

	// 显示/隐藏底部条
	public final void toggleBottomBar()
	{
		// The bar counts as hidden only when it is GONE; INVISIBLE would be treated as shown and
		// the bar would be hidden.
		boolean show = bottomBar.getVisibility() == View.GONE;

		if (show)
		{
			showBottomBar();
		}
		else
		{
			bottomBar.setVisibility(View.GONE);
			// Hiding the bar reports onConfirm, while showing it (through showBottomBar) reports
			// onCancel.
			menuListener.onConfirm();
		}
		// Re-applies the open submenu so that it hides and reappears together with the bar.
		updateMenuVisibility(show);
	}

	// 显示底部条
	public final void showBottomBarIfHidden()
	{
		// Unlike toggleBottomBar, this never hides the bar and does nothing when the bar is
		// already showing.
		if (bottomBar.getVisibility() == View.GONE)
		{
			showBottomBar();
			updateMenuVisibility(true);
		}
	}

	void showBottomBar()
	{
		bottomBar.setVisibility(View.VISIBLE);
		menuListener.onCancel();
	}

	private void updateMenuVisibility(boolean show)
	{
		// Only positions 1 and 4 own a floating submenu; the other positions have nothing to show
		// or hide here.
		switch (selectedPosition)
		{
		case 1:
			localMenu.setVisibility(show ? View.VISIBLE : View.GONE);
			break;

		case 4:
			// Hiding always removes the remote menu, but showing it again needs an active session,
			// the same rule toggleMenu applies.
			if (!show)
			{
				remoteMenu.setVisibility(View.GONE);
				break;
			}

			if (MeetingSessionState.getInstance().isActive())
			{
				remoteMenu.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	private int screenWidth;
	private int screenHeight;

	private void updateScreenSize(Context context)
	{
		// Raw pixel size of the current display; onResume and showDetailDialog use it for margins
		// and dialog size.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		LogHelper.logDebug(TAG, "debug--height==" + screenHeight + "  width==" + screenWidth);
	}

	private static int dpToPx(Context context, int dp)
	{
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 33 dp at
		// density 2.75 is 90.75, plus 0.5 gives 91.25, which becomes 91.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 参数不起作用,总是置位
	public final void setFlagged(boolean value)
	{
		flagged = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// When updateAudioState has set audioState to 0, the voice and cut buttons are hidden.
		// updateAudioState has to run before onResume for this to take effect.
		if (audioState == 0)
		{
			voiceButton.setVisibility(View.GONE);
			cutButton.setVisibility(View.GONE);
		}

		Context context = getActivity();
		updateScreenSize(context);

		// UNSPECIFIED specs let each view report its natural content size, which the margin maths
		// below needs.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		willImage.measure(w, h);
		int imageWidth = willImage.getMeasuredWidth();

		int spaceset = this.getResources().getDimensionPixelOffset(Dimens.meeting_menu_bottom_btn_margin);

		int widthScreen = screenWidth;
		LogHelper.logDebug(TAG, "debug--   widthScreen = spaceset==" + spaceset);
		// The gap used in the layout maths below is 33 dp converted to pixels.
		spaceset = dpToPx(context, 33);

		localMenuBar.measure(w, h);
		int barwidth = localMenuBar.getMeasuredWidth();
		// Centres the local menu bar on a point left of the screen middle. For example, with width
		// 1080, image 100, gap 99 and bar 400: (1080-100-99)/2 = 440, minus 200 gives a left
		// margin of 240. Negative results are clamped to 0.
		int left = (widthScreen - imageWidth - spaceset) / 2 - barwidth / 2;
		left = left < 0 ? 0 : left;

		LogHelper.logDebug(TAG, "debug--   widthScreen = " + widthScreen + " barwidth==" + barwidth / 2 + "   width="
				+ imageWidth + "  space==" + spaceset + "  left==" + left);

		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		parms.setMargins(left, 0, 0, 0);
		localMenuBar.setLayoutParams(parms);
		localMenuBar.setVisibility(View.VISIBLE);

		remoteMenuBar.measure(w, h);
		barwidth = remoteMenuBar.getMeasuredWidth();
		// Anchor point for the remote bar, used as a right margin. With the same numbers,
		// (1080-99)/2 = 490, minus 100, 99 and 50 gives 241; minus half of a 400-pixel bar gives
		// 41, clamped at 0.
		int rightposition = ((widthScreen - spaceset) / 2 - imageWidth - spaceset - imageWidth / 2);
		int right = rightposition - barwidth / 2;
		right = right < 0 ? 0 : right;

		LogHelper.logDebug(TAG, "debug--   rightposition = " + rightposition + "RemoteBarWidth==" + barwidth
				+ "  rightRemote==" + right);
		parms = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parms.setMargins(0, 0, right, 0);
		remoteMenuBar.setLayoutParams(parms);
	}

	public final void updateSecretVisibility(boolean active)
	{
		if (detailDialog != null && detailDialog.isShowing())
		{
			// A tag of 1 means the open dialog shows meeting details, the only layout that
			// contains these two sections.
			if (detailView != null && ((Integer) (detailView.getTag())) == 1)
			{
				View secretView = detailView.findViewById(ResourceIds.rl_part);
				View activeView = detailView.findViewById(ResourceIds.rl_chari);
				if (null != secretView)
				{
					// An active session shows the chair section and hides the participant section,
					// the same split as fillMeetingDetail.
					secretView.setVisibility(active ? View.GONE : View.VISIBLE);
				}

				if (null != activeView)
				{
					activeView.setVisibility(active ? View.VISIBLE : View.GONE);
				}
			}
		}

		// The remote menu follows the session state only while the control item (4) is open.
		if (selectedPosition == 4)
		{
			remoteMenu.setVisibility(active ? View.VISIBLE : View.GONE);
		}
	}

	public final boolean isVoiceSelected()
	{
		return voiceButton.isSelected();
	}

	public final void setVoiceOn()
	{
		voiceButton.setSelected(true);
		// The cut button can be used only while the voice button is not selected; setVoiceOff
		// turns it back on.
		cutButton.setEnabled(false);
	}

	public final void setVoiceOff()
	{
		voiceButton.setSelected(false);
		cutButton.setEnabled(true);
	}

	public final void updateImLogIcon()
	{
		// Marks unread messages only when the chats panel (3) is not open, since an open panel
		// counts as read.
		if (selectedPosition != 3)
		{
			imLogImage.setImageResource(DrawableResourceIds.meeting_control_im_unread_bg);
		}
		else
		{
			imLogImage.setImageResource(DrawableResourceIds.meeting_control_im_bg);
		}
	}

	public final void showDetailTitle()
	{
		if (controlText != null)
		{
			controlText.setText(ComponentResourceIds.str_meeting_page_title_meeting_detail_001_005);
		}
	}

	public final void showControlTitle()
	{
		if (controlText != null)
		{
			controlText.setText(ComponentResourceIds.str_meeting_control);
		}
	}

	public final void enableExtensionButton()
	{
		if (extensionButton != null)
		{
			extensionButton.setClickable(true);
		}
	}

	// position: 0 显示Qos详情, 1 显示会议详情
	final void showDetailDialog(int position)
	{
		detailDialog = new Dialog(attachedContext, Styles.meeting_dialog);

		View contentView = null;
		if (position == 0)
		{
			contentView = LayoutInflater.from(attachedContext).inflate(LayoutResources.meeting_fragment_003_qos_detail,
					null);
			fillQosDetail(contentView, videoQos, audioQos);
		}
		else if (position == 1)
		{
			contentView = LayoutInflater.from(attachedContext).inflate(LayoutResources.meeting_dialog_001_mdetail, null);
			fillMeetingDetail(contentView);
		}
		else
		{
			return;
		}

		detailView = contentView;
		// The tag records which content the dialog holds, so that later updates can refresh only
		// the matching fields.
		detailView.setTag(position);
		// 关闭窗口的按钮
		ImageButton closeButton = (ImageButton) contentView.findViewById(ResourceIds.btn_close);
		closeButton.setOnClickListener(new ControlMenuDismissClickListener(this));

		detailDialog.setContentView(contentView);

		// Reads the display size again, so that the dialog fits the current orientation.
		updateScreenSize(attachedContext);

		// 设置对话框窗口的大小和位置
		Window window = detailDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		window.setGravity(Gravity.TOP);

		// The dialog takes 60% of the width and the full height minus two 56 dp bands. It sits
		// half a band below the top. For example, 1080x1920 at density 3 gives a width of 648, a
		// band of 168, a height of 1584 and y 84.
		lp.width = (int) ((screenWidth) * 0.6);
		int tempspaceheight = dpToPx(attachedContext, 56);
		lp.height = screenHeight - tempspaceheight * 2;
		lp.y = (int) (tempspaceheight * 0.5);

		window.setAttributes(lp);

		// The dismiss listener gets this fragment; the close button's listener is given this
		// fragment in the same way.
		detailDialog.setOnDismissListener(new ControlMenuDismissListener(this));
		detailDialog.setCancelable(true);
		detailDialog.setCanceledOnTouchOutside(true);
		detailDialog.show();
	}

	private void fillQosDetail(View view, VideoQos videoQos, CallLogRecord audioQos)
	{
		TextView delayText = (TextView) view.findViewById(ResourceIds.tv_delay);
		TextView jitterText = (TextView) view.findViewById(ResourceIds.tv_jitter);
		TextView rationText = (TextView) view.findViewById(ResourceIds.tv_ration);

		TextView audioCodecText = (TextView) view.findViewById(ResourceIds.tv_audio_codec);
		TextView audioBitrateText = (TextView) view.findViewById(ResourceIds.tv_audio_bitate);

		TextView videoCodecText = (TextView) view.findViewById(ResourceIds.tv_vedio_codec);
		TextView videoSpeedText = (TextView) view.findViewById(ResourceIds.tv_vedio_speed);
		TextView videoSizeText = (TextView) view.findViewById(ResourceIds.tv_vedio_size);
		TextView videoBitrateText = (TextView) view.findViewById(ResourceIds.tv_vedio_bitrate);

		LinearLayout delayLayout = (LinearLayout) view.findViewById(ResourceIds.lv_delay);
		LinearLayout rationLayout = (LinearLayout) view.findViewById(ResourceIds.lv_ration);

		// Delay and loss rows start hidden and are shown again only in the video branch below.
		delayLayout.setVisibility(View.GONE);
		rationLayout.setVisibility(View.GONE);

		int textDefautValue = 0;

		boolean isAudioCall = isAudioCall();
		// The four video rows are shown only for non-audio calls.
		view.findViewById(ResourceIds.lv_vedio_codec).setVisibility(isAudioCall ? View.GONE : View.VISIBLE);
		view.findViewById(ResourceIds.lv_vedio_speed).setVisibility(isAudioCall ? View.GONE : View.VISIBLE);
		view.findViewById(ResourceIds.lv_vedio_size).setVisibility(isAudioCall ? View.GONE : View.VISIBLE);
		view.findViewById(ResourceIds.lv_vedio_bitrate).setVisibility(isAudioCall ? View.GONE : View.VISIBLE);

		// Defaults shown when no matching QoS object is present: jitter "-" and 0 for delay and
		// loss.
		String jitterValue = "-";
		int delayValue = textDefautValue;
		int rationValue = textDefautValue;
		if (isAudioCall() && null != audioQos)
		{
			LogHelper.logDebug(TAG, "meeting--->Qos setQos audio. callType==" + callType);
			// The audio branch fills delay, jitter and loss from the getters getId, getType and
			// getNewFlag of the CallLogRecord.
			delayValue = audioQos.getId();

			jitterValue = audioQos.getType() + "ms";

			rationValue = audioQos.getNewFlag();

		}
		else if (!isAudioCall() && null != videoQos)
		{
			delayLayout.setVisibility(View.VISIBLE);
			rationLayout.setVisibility(View.VISIBLE);
			LogHelper.logDebug(TAG, "meeting--->Qos setQos video. callType==" + callType);
			// The video branch takes delay, jitter and loss rate straight from the VideoQos
			// getters.
			delayValue = videoQos.getDelay();
			jitterValue = videoQos.getJitter() + " ms";
			rationValue = videoQos.getLostRate();

		}

		delayText.setText(" " + delayValue + " ms");
		jitterText.setText(" " + jitterValue);
		rationText.setText(" " + rationValue + "%");

		// Codec and bitrate lines are filled whenever each object is present, independent of the
		// call type chosen above.
		if (null != audioQos)
		{
			audioCodecText.setText(" " + audioQos.getNumber());

			// Bitrates are shown as received/sent values, each divided by 1000.
			audioBitrateText.setText(" " + audioQos.getStatus() / 1000 + " (recv)/" + audioQos.getDuration() / 1000
					+ " (send)");
		}

		if (null != videoQos)
		{
			videoCodecText.setText(" " + videoQos.getCodec());
			videoSpeedText.setText(" " + videoQos.getRecvFrameRate() + "/" + videoQos.getSendFrameRate());
			// Frame size is formatted as received width*height / sent width*height.
			videoSizeText.setText(" " + videoQos.getRecvWidth() + "*" + videoQos.getRecvHeight() + "/"
					+ videoQos.getSendWidth() + "*" + videoQos.getSendHeight());
			videoBitrateText.setText(" " + videoQos.getRecvBitrate() / 1000 + " (recv)/"
					+ videoQos.getSendBitrate() / 1000 + " (send)");

		}

	}

	private void fillMeetingDetail(View view)
	{
		TextView resourenTitleText = (TextView) view.findViewById(ResourceIds.tv_theme);
		TextView resourenOwnerText = (TextView) view.findViewById(ResourceIds.tv_ower);
		TextView resourenTypeText = (TextView) view.findViewById(ResourceIds.tv_type);
		TextView ownerNameText = (TextView) view.findViewById(ResourceIds.tv_time);
		TextView idText = (TextView) view.findViewById(ResourceIds.tv_id);
		TextView remainTimeText = (TextView) view.findViewById(ResourceIds.tv_meeting_remain_time);
		TextView secretText = (TextView) view.findViewById(ResourceIds.tv_chair_secret);
		TextView tvSecretTag = (TextView) view.findViewById(ResourceIds.tv_chair_secret_tag);

		TextView guestText = (TextView) view.findViewById(ResourceIds.tv_guest_secret);
		TextView tvGuestTag = (TextView) view.findViewById(ResourceIds.tv_guest_secret_tag);

		RelativeLayout participSecternRelativeLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_part);
		RelativeLayout chairSecternRelativeLayout = (RelativeLayout) view.findViewById(ResourceIds.rl_chari);

		// An active session shows the chair section only; otherwise the participant section and
		// all four secret labels are shown.
		if (MeetingSessionState.getInstance().isActive())
		{
			participSecternRelativeLayout.setVisibility(View.GONE);
			chairSecternRelativeLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			secretText.setVisibility(View.VISIBLE);
			tvSecretTag.setVisibility(View.VISIBLE);
			guestText.setVisibility(View.VISIBLE);
			tvGuestTag.setVisibility(View.VISIBLE);
			participSecternRelativeLayout.setVisibility(View.VISIBLE);
			chairSecternRelativeLayout.setVisibility(View.GONE);
		}

		if (myInfo != null)
		{
			String ownerName = "";
			// The owner name stays empty when the number is empty or the literal "0"; otherwise it
			// goes through MeetingHelper.resolveContactLabel.
			if (TextUtils.isEmpty(myInfo.number) == false && !(myInfo.number).equals("0"))
			{
				ownerName = MeetingHelper.resolveContactLabel(myInfo.number);
			}

			// The session id takes precedence as the title; myInfo.owner is used only when there
			// is no session id.
			String meetingTitle = MeetingSessionState.getInstance().getSessionId();
			if (meetingTitle == null)
			{
				meetingTitle = myInfo.owner;
			}
			resourenTitleText.setText(meetingTitle);

			resourenOwnerText.setText(MeetingHelper.resolveContactLabel(myInfo.time));
			resourenTypeText.setText(MeetingSessionState.getInstance().getMeetingTypeText(attachedContext));
			ownerNameText.setText(ownerName);
			idText.setText(myInfo.title);
			// Shows the placeholder "--:--" until updateRemainTime has stored a value.
			remainTimeText.setText(remainTime == null ? "--:--" : remainTime);
			// Looks up cached meeting data keyed by myInfo.title; when nothing is cached, both
			// secret fields show "******".
			MeetingPartInfo partinfo = manager.getCachedMeeting(myInfo.title, 0);
			if (partinfo != null)
			{
				secretText.setText(partinfo.getHost());
				guestText.setText(partinfo.getOrganizer());
			}
			else
			{
				secretText.setText("******");
				guestText.setText("******");
			}
		}

	}

	/**
	 * @param callListener
	 *            the callListener to set
	 */
	public final void setCallListener(CallStateListener callListener)
	{
		// A null argument is ignored and any earlier listener stays in place.
		if (null != callListener)
		{
			this.callListener = callListener;
		}
	}

	/**
	 * 通知callListener状态变化.
	 * 
	 * @param param
	 *            状态
	 */
	public final void notifyCallListener(int param)
	{
		// Forwards the state code only when a listener has been set; otherwise the call does
		// nothing.
		if (null != callListener)
		{
			this.callListener.onStateChanged(param);
		}
	}

	public final void setMyInfo(MeetingInfoHolder info)
	{
		LogHelper.logDebug("debug", "meeting info-->myInfo");
		myInfo = info;

		// The bar time label and the meeting-detail content are refreshed only while a dialog is
		// open. The detail is refilled only if that dialog holds meeting details (tag 1).
		if (detailDialog != null && detailDialog.isShowing())
		{
			timeText.setText(remainTime);
			if (detailDialog != null && detailDialog.isShowing() && detailView != null
					&& 1 == ((Integer) detailView.getTag()))
			{
				fillMeetingDetail(detailView);
			}
		}

	}

	public final void showChatsLayout()
	{
		if (chatsLayout != null)
		{
			chatsLayout.setVisibility(View.VISIBLE);
		}
	}

	public final void updateRemainTime(long remainTime)
	{

		// An empty formatted result is replaced with "--:--", so the label never goes blank.
		String time = MeetingHelper.formatDuration(remainTime);
		this.remainTime = time;
		if (TextUtils.isEmpty(this.remainTime))
		{
			this.remainTime = "--:--";
		}
		LogHelper.logDebug("debug", "meeting info-->remain time:" + this.remainTime);
		timeText.setText(this.remainTime);

		// Updates the remaining-time field of an open meeting-detail dialog without refilling the
		// rest of it.
		if (detailDialog != null && detailDialog.isShowing() && detailView != null
				&& 1 == ((Integer) detailView.getTag()))
		{
			TextView validityText = (TextView) detailView.findViewById(ResourceIds.tv_meeting_remain_time);
			if (null != validityText)
			{
				validityText.setText(this.remainTime);
			}
		}
	}

	/**
	 * 设置audioQos和videoQos.
	 * 
	 * @param videoQos
	 *            视频qos
	 * @param audioQos
	 *            音频qos
	 */
	public final void setQos(VideoQos videoQos, CallLogRecord audioQos)
	{
		// A null video value returns before anything is stored, so the audio value passed in the
		// same call is not kept either.
		if (null == videoQos)
		{
			return;
		}
		this.videoQos = videoQos;
		this.audioQos = audioQos;
		// Refills the dialog only when it is open and showing QoS content (tag 0).
		if (detailDialog != null && detailDialog.isShowing() && detailView != null
				&& 0 == ((Integer) detailView.getTag()))
		{
			fillQosDetail(detailView, videoQos, audioQos);
		}
	}

	public final void updateAudioState(int meetingType)
	{
		MeetingApi.getInstance();
		// Audio meeting types set audioState to 0, which makes onResume hide the voice and cut
		// buttons; all other types set it to 1.
		if (MeetingApi.isAudioType(meetingType))
		{
			audioState = 0;
		}
		else
		{
			audioState = 1;
		}
	}
}
