/*
 * Press-and-hold button that records a voice clip to a file path taken from Conversation and hands
 * it to the chat host as a message. startRecording checks storage, creates the path and schedules
 * delayedStartRunnable, limitRunnable and levelRunnable on handler. finishRecording cancels the
 * first two and then either deletes the clip or sends it with its duration. The popup's time, hint
 * and icon views are built once in the constructor, then switched by setCancelState and
 * showShortPressTip. bind must set the conversation, host and root view before a press, since
 * these methods dereference them.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.core.StorageUtils;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.chat.HearModeHost;

/**
 * 按住说话按钮
 */
public class XSWMessagingVoiceButton extends Button {
	/**
	 * Clip limit in seconds. onDurationTick warns when 7 or fewer seconds remain, and
	 * finishRecording clamps duration to this value.
	 */
	private final short maxDuration = 30; 
    private final long tickInterval = 1000l; 
    /**
     * Local result codes for startRecording's storage and path checks; 0 means recording started.
     */
    private final int ERROR_NO_SDCARD = 1; 
    private final int ERROR_SDCARD_FULL = 2; 
    private final int ERROR_SEND_FAILED = 3; 
    /**
     * Free space below this is reported as a full card.
     */
    private final long MIN_FREE_SPACE = 1048576; // 1MB 
    /**
     * Milliseconds. A press released sooner counts as too short even if a second was counted.
     */
    private final long minDuration = 200; 
    private final String defaultText = "1"; 
    /**
     * Amplitude is scaled to 0..levelScale before being capped for the drawable level.
     */
    private final int levelScale = 7; 
    
    Context context; 
    /**
     * Created with the button, so it posts to the looper of the thread that builds the view.
     */
    Handler handler = new Handler(); 
    Handler uiHandler; 
    
    HearModeHost chatHost; 
    Conversation conversation; 
    public boolean recording; 
    /**
     * True from the start of startRecording until recording actually begins, and left true when
     * the start fails, so finishRecording then neither sends nor deletes anything.
     */
    boolean released; 
    /**
     * Set by setCancelState. In finishRecording it decides whether a clip of sufficient length is
     * discarded.
     */
    boolean inCancelArea; 
    PopupWindow popup; 
    View rootView; 
    
    /**
     * Seconds recorded. Reset to 0 at each start; finishRecording treats 0 as too short.
     */
    public int duration; 
    public String filePath; 
    long startTime; 
    public boolean busy = false; 
    
    private BroadcastReceiver inviteReceiver = new VoiceButtonCallReceiver(this); 
    Runnable levelRunnable = new ReleaseRecordRunnable(this); 
    Runnable cancelRunnable = new ShowTimerRunnable(this); 
    Runnable restoreRunnable = new HideTimerRunnable(this); 
    Runnable stopRunnable = new MaxDurationRunnable(this); 
    private Runnable hideTipRunnable = new DismissPopupRunnable(this); 
    Runnable delayedStartRunnable = new ShowPopupRunnable(this); 
    Runnable limitRunnable = new DurationTickRunnable(this); 
    /**
     * Screen bounds of the popup's recording tag, computed once the tag reports a non-zero
     * location.
     */
    Rect recordingBounds; 
    
    TextView hintText; 
    ImageView cancelIcon; 
    ImageView changeIcon; 
    TextView timeText; 
    
    public XSWMessagingVoiceButton(Context context) 
    { 
        this(context, null); 
    }
	
    public XSWMessagingVoiceButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		uiHandler = new VoiceHandler(this);
		
		View view = LayoutInflater.from(this.context).inflate(LayoutResources.messaging_view_003_ptt_timer, null);
		hintText = (TextView) view.findViewById(ResourceIds.tvTalkCancle);
		cancelIcon = (ImageView) view.findViewById(ResourceIds.ivTalkTimerCancel);
		changeIcon = (ImageView) view.findViewById(ResourceIds.ivTalkChange);
		timeText = (TextView) view.findViewById(ResourceIds.tvTalkEndTime);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		popup = new PopupWindow(view, -1, -2);
		setOnTouchListener(new VoiceTouchListener(this));
	}
	
	void onDurationTick(long seconds)
	{
		// At 25 of 30 seconds the hint shows 5 seconds left; the warning starts at 23 seconds. On
		// odd seconds in a one-to-one chat a composing state is also sent, so it goes out every
		// other second.
		if (seconds > 0 && seconds < maxDuration) {
			if (maxDuration - seconds < 8) {
				hintText.setText(String.format(getResources().getString(ComponentResourceIds.str_messaging_ptt_show_duration_left_011_005), maxDuration - seconds));
			}
			if (seconds % 2 == 1 && !conversation.isGroupConversation()) {
				((ConversationInfo) conversation).sendComposingState();
			}
		} else if (seconds != maxDuration && !chatHost.isActivityGone() && popup.isShowing()) {
			// Outside 1..29 the popup closes, unless the tick is exactly the limit or the host
			// activity is gone.
			popup.dismiss();
		}
	}
	
	void checkCancelArea(MotionEvent event)
	{
		int rawY = (int) event.getRawY();
		// Measured once. A zero coordinate means the popup is not laid out yet, so the next event
		// tries again.
		if (recordingBounds == null) {
			int[] tagLocation = new int[2];
			View tagView = popup.getContentView().findViewById(ResourceIds.flTalkRecordingTag);
			tagView.getLocationOnScreen(tagLocation);
			if (tagLocation[0] != 0 && tagLocation[1] != 0) {
				recordingBounds = new Rect(tagLocation[0], tagLocation[1], tagLocation[0] + tagView.getWidth(), tagLocation[1] + tagView.getHeight());
			}
		}
		int[] buttonLocation = new int[2];
		getLocationOnScreen(buttonLocation);
		// 手指移到按钮上半部以上时进入取消区域
		if (rawY < buttonLocation[1] - getMeasuredHeight() / 2) {
			// Only transitions post a runnable: cancelRunnable on entering, restoreRunnable on
			// leaving, so moves inside one area post nothing. With the button top at y 1500 and
			// height 120, any y below 1440 is in the cancel area.
			if (!inCancelArea) {
				handler.post(cancelRunnable);
			}
		} else if (inCancelArea) {
			handler.post(restoreRunnable);
		}
	}
	
	void setCancelState(boolean cancel)
	{
		inCancelArea = cancel;
		// At the limit the popup views are left unchanged, though the flag still updates.
		if (duration != maxDuration) {
			if (cancel) {
				changeIcon.setVisibility(View.GONE);
				cancelIcon.setImageResource(DrawableResourceIds.im_002_voice_cancel);
				cancelIcon.setVisibility(View.VISIBLE);
				hintText.setText(ComponentResourceIds.str_base_action_cancel);
			} else {
				changeIcon.setVisibility(View.VISIBLE);
				cancelIcon.setVisibility(View.GONE);
				hintText.setText(ComponentResourceIds.str_messaging_action_ptt_up_cancle_006_020);
			}
		}
	}
	
	void startRecording()
	{
		setText(ComponentResourceIds.str_messaging_action_ptt_send_006_019);
		setTextColor(getResources().getColor(ColorResources.white));
		setBackgroundResource(DrawableResourceIds.im_003_ptt_pressed);
		chatHost.handleAction(2, 0);
		inCancelArea = false;
		// Set before the checks so that any failure leaves it true; only a successful start clears
		// it below.
		released = true;
		ContentMessage.stopPlaying();
		// Drops a delayed start and a short-press tip still pending from a previous press.
		if (delayedStartRunnable != null) {
			handler.removeCallbacks(delayedStartRunnable);
		}
		handler.removeCallbacks(hideTipRunnable);
		int result;
		// Checks run in order: card mounted, at least 1 MB free, then a file path.
		if (!StorageUtils.isSdCardMounted()) {
			result = ERROR_NO_SDCARD;
		} else if (StorageUtils.getSdCardFreeSpace() < MIN_FREE_SPACE) {
			result = ERROR_SDCARD_FULL;
		} else {
			filePath = Conversation.createVoiceFilePath();
			if (filePath == null) {
				result = ERROR_SEND_FAILED;
			} else {
				((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100l);
				recording = true;
				handler.postDelayed(delayedStartRunnable, 200l);
				handler.postDelayed(limitRunnable, 1200l);
				changeIcon.setVisibility(View.VISIBLE);
				cancelIcon.setVisibility(View.GONE);
				handler.postDelayed(levelRunnable, 100l);
				duration = 0;
				// finishRecording measures the 200 ms minimum from this time.
				startTime = System.currentTimeMillis();
				released = false;
				hintText.setText(ComponentResourceIds.str_messaging_action_ptt_up_cancle_006_020);
				result = 0;
			}
		}
		// Storage errors go to the host as messages; a null path shows the short-press tip
		// instead.
		if (result == ERROR_NO_SDCARD) {
			chatHost.handleAction(1, ComponentResourceIds.str_base_show_please_insert_sd_card);
		} else if (result == ERROR_SDCARD_FULL) {
			chatHost.handleAction(1, ComponentResourceIds.str_base_show_sd_card_space_not_enough);
		} else if (result == ERROR_SEND_FAILED) {
			showShortPressTip();
		}
	}
	
	void resetButton()
	{
		setText(ComponentResourceIds.str_messaging_action_ptt_talk_006_018);
		setTextColor(getResources().getColor(ColorResources.black));
		setBackgroundResource(DrawableResourceIds.im_003_ptt_normal);
	}
	
	void updateVoiceLevel()
	{
		int level = 6;
		int amplitude = Conversation.getVoiceAmplitude();
		// HTC 机型使用不同的振幅上限
		int scaledLevel = (int) (levelScale
				* ((double) amplitude / (Build.MODEL.contains("htc") || Build.MODEL.contains("HTC") ? 6000 : 32768)));
		if (scaledLevel < 6) {
			level = scaledLevel;
		}
		// Zero amplitude leaves the drawable's level unchanged.
		if (amplitude != 0) {
			changeIcon.getDrawable().setLevel(level);
		}
		// Reposts levelRunnable 100 ms later; a negative amplitude ends that cycle.
		if (amplitude >= 0) {
			handler.postDelayed(levelRunnable, 100l);
		}
	}
	
	/**
     * 设置会话
     * @param conversation 会话
     */
    public void setConversation(Conversation conversation) 
    { 
        this.conversation = conversation; 
    } 
    
	/**
     * 设置会话对应的活动
     * @param activity 活动
     */
    public void setmActChat(HearModeHost activity)
    { 
        this.chatHost = activity; 
    } 
    
    /**
     * 设置根视图
     * @param view 根视图
     */
    public void setmRootView(View view) 
    { 
        this.rootView = view; 
    } 
    
    /**
     * Sets all three references in one call; the third argument becomes the popup's anchor view.
     */
    public final void bind(Conversation conversation, HearModeHost activity, View bounds) 
    { 
        setConversation(conversation); 
        setmRootView(bounds); 
        setmActChat(activity); 
    } 
    
	/**
     * 注册呼叫广播
     */
    public final void registerInviteReceiver() 
    { 
        // Uses the app-local broadcast bus, so only in-process com.huawei.rcs.call.INVITATION
        // broadcasts reach inviteReceiver. Pair each call with unregisterInviteReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(inviteReceiver, new IntentFilter("com.huawei.rcs.call.INVITATION")); 
    } 
    
    public final void unregisterInviteReceiver() 
    { 
		LocalBroadcastManager.getInstance(context).unregisterReceiver(inviteReceiver); 
    } 
    
    public final void finishRecording(boolean cancelled) 
    { 
        // The flag clears even when the host is gone, but then the method returns before touching
        // the popup, pending runnables or the clip.
        recording = false; 
        if (chatHost.isActivityGone()) { 
            return; 
        } 
        if (popup.isShowing()) { 
            popup.dismiss(); 
        } 
        handler.removeCallbacks(delayedStartRunnable); 
        handler.removeCallbacks(limitRunnable); 
        // A failed start ends here, with nothing to delete or send.
        if (released) { 
            return; 
        } 
        // Too short means under 200 ms of wall time or no counted second. A 150 ms tap shows the
        // tip and deletes the file.
        if (System.currentTimeMillis() - startTime < minDuration || duration <= 0) 
        { 
            showShortPressTip(); 
            Conversation.deleteVoiceFile(filePath); 
            filePath = null; 
            duration = 0; 
        } 
        else 
        { 
            if (inCancelArea) 
            { 
                Conversation.deleteVoiceFile(filePath); 
                filePath = null; 
                duration = 0; 
            } else { 
                // Clamps an overrun, so 31 becomes 30.
                if (duration >= maxDuration) { 
                    duration = maxDuration; 
                } 
                
                Conversation.clearVoiceFiles(); 
                // Sends only with a non-empty path and a positive duration, as message type 6.
                if (filePath != null && filePath.length() > 0 && duration > 0) { 
                    int type = 6; 
                    chatHost.resendMessage(type, filePath, duration); 
                } 
            } 
            // Reached on both longer-clip paths, sent or cancelled, but not after a short press.
            timeText.setText(defaultText); 
        } 
    } 
    
    final void showShortPressTip() { 
        hintText.setText(ComponentResourceIds.str_messaging_ptt_show_keep_pressed_state_011_001); 
        cancelIcon.setImageResource(DrawableResourceIds.im_002_voice_short); 
        cancelIcon.setVisibility(View.VISIBLE); 
        changeIcon.setVisibility(View.GONE); 
        timeText.setText(""); 
        // 17 is Gravity.CENTER, so the tip is centered in rootView's window. hideTipRunnable runs
        // 3 s later unless the next startRecording removes it first.
        popup.showAtLocation(rootView, 17, 0, 0); 
        handler.postDelayed(hideTipRunnable, 3000l); 
    } 
}
