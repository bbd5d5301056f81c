/*
 * Handles the answer button: if the call has ended it only finishes the activity. Otherwise it
 * finds the active session and either sends a meeting invitation to a meeting screen or accepts
 * the call with the answer type given at construction. For a meeting it derives a media type from
 * the SIP peer info text and passes it along with the session. It then finishes the activity,
 * whether or not a meeting screen was found.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.base.util.ActivityHelper;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.widget.call.util.CallHelper;

public final class AnswerButtonClickListener implements OnClickListener {
	
	CallSession callSession;
	
	/**
	 * Activity
	 */
	private Activity activity;
	
	/**
	 * Answer type
	 */
	private int answerType;
	
	public AnswerButtonClickListener(Activity activity, int answerType) {
		this.activity = activity;
		this.answerType = answerType;
	}
	
	@Override
	public void onClick(View view) {
		// finishIfCallEnded finishes the activity and returns true when there is no active call
		// service, or when its session is null or has session type 0.
		if (CallStateHelper.finishIfCallEnded(activity)) {
			return;
		}
		
		Log.e("AnswerButtonClickListener", "9527,before the method CallApi.setConfig()");
		CallApi.setConfig(77, Integer.MAX_VALUE, ActivityHelper.getConfigValue(activity));
		
		Log.e("AnswerButtonClickListener", "9527,before the method XSCallUtil.getForegroundCallSession()");
		callSession = CallHelper.findActiveCall();
		
		// 如果是会议电话，则调到会议界面
		if(callSession != null && callSession.isVideoAdded() && !TextUtils.isEmpty(callSession.getSipPeerInfo(2))){
			Log.e("AnswerButtonClickListener", "9527,before the method passiveJoinMeeting()");
			
			String info = callSession.getSipPeerInfo(2);
			int mediaType;
			if (TextUtils.isEmpty(info)) {
				if (callSession.getCallType() == 0) {
					mediaType = 0;
				} else if (1 == callSession.getCallType()) {
					mediaType = 1;
				}
				else {
					mediaType = 0;
				}
			} else {
				// Text from "Subject/" onward is dropped so that words after it can't affect the
				// match; a marker at position 0 is not cut.
				int subjectPos = info.indexOf("Subject/");
				if (subjectPos > 0) {
					info = info.substring(0, subjectPos);
				}
				// "Data" selects 4 to 7 and its absence selects 0 to 3; HDVideo is tested before
				// Video because it contains that word. Example: "Data HDVideo Subject/Video" is
				// cut to "Data HDVideo " and gives 6.
				if (info.contains("Data")) // Data call
				{
					if (info.contains("Telepresence")) {
						mediaType = 7;
					}
					else if (info.contains("HDVideo")) {
						mediaType = 6;
					}
					else if (info.contains("Video")) {
						mediaType = 5;
					}
					else {
						mediaType = 4;
					}
				}
				else {
					if (info.contains("Telepresence")) {
						mediaType = 3;
					}
					else if (info.contains("HDVideo")) {
						mediaType = 2;
					}
					else if (info.contains("Video")) {
						mediaType = 1;
					}
					else {
						mediaType = 0;
					}
				}
			}
			
			// The meeting screen opens only if some activity handles this action; it receives
			// invoke type 1.
			if(ActivityNavigator.hasActionHandler(activity, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE")){
				Intent intent = new Intent();
				intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
				Bundle extras = new Bundle();
				extras.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
				extras.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION", callSession);
				extras.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 1);
				intent.putExtras(extras);
				activity.startActivity(intent);			
			}
			activity.finish();
			return;
		}
		
		// A call that is not a meeting is accepted on this screen, which stays open.
		if (callSession != null) {
			Log.e("AnswerButtonClickListener", "9527,before the method session.accept(answerType)");
			callSession.accept(answerType);
		}		
		
	}

}
