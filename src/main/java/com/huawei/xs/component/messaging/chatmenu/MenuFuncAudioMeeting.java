/*
 * Chat menu action that asks for confirmation before an audio meeting. Each click shows a
 * two-button dialog whose confirm and cancel listeners reach back into this object's context and
 * dialog fields.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.R;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

public final class MenuFuncAudioMeeting implements OnClickListener{

	private final String sipPrefix = "sip:";
	/**
	 * Read by both listeners; the confirm path casts it to ACT_UCMessagingBase.
	 */
	Context context;
	XSPAlertDialog dialog;
	private int meetingType;

	public MenuFuncAudioMeeting(Context context,int meetingType){
		this.context = context;
		this.meetingType=meetingType;
	}
	
	@Override
	public final void onClick(View v) {
		final int meetingTypeTemp=meetingType;
		
		// The dialog is created on the first click and reused afterwards, so both listeners
		// dismiss the same instance shown here.
		if (dialog == null) {
			dialog = new XSPAlertDialog(context);
		}
		String title = context.getString(R.string.str_base_title_tips);
		String content = context.getString(R.string.str_messaging_audio_before_call_018_001);
		String confirm = context.getString(R.string.str_base_action_ok);
		String cancel = context.getString(R.string.str_base_action_cancel);
		AudioMeetingConfirmListener confirmListener = new AudioMeetingConfirmListener(this,meetingTypeTemp);
		AudioMeetingCancelListener cancelListener = new AudioMeetingCancelListener(this);
		dialog.showTwoButtonDialog(title, content, cancel, cancelListener, confirm, confirmListener, false);
	}
}
