/*
 * Chat menu action that asks for confirmation before a video meeting, plus two static helpers that
 * start one with type code 2 through MeetingLauncher. onClick shows a two-button dialog, reusing
 * the dialog field; its confirm side is a MenuClickListener built with this object and the meeting
 * type, and its cancel side is a VideoMeetingCancelListener. Both helpers read the activity's
 * conversation as a GroupConversation. onGroupVideo uses its getMessages list and topic, while
 * onPairVideoCall uses the public group record and its name.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.itf.meeting.MeetingLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;

import java.util.ArrayList;
import java.util.List;

public final class MenuFuncVideoMeeting implements OnClickListener{

	private final String sipPrefix = "sip:";
	Context context;
	XSPAlertDialog dialog;
	private int meetingType;
	
	/**
	 * Nothing starts when the conversation is null or when its list is null or empty.
	 */
	static void onGroupVideo(MenuFuncVideoMeeting owner) {
		GroupConversation conversation = (GroupConversation)((ACT_UCMessagingBase) owner.context).conversation;
		if( conversation != null ){
			List<String> recipients = conversation.getMessages();
			if(recipients!=null && !recipients.isEmpty()){
				String userName = conversation.getTopic();
				List uris = new ArrayList();
				// Only the first entry decides. Without the sip: prefix, every entry is converted
				// with NumberUtils.toUri; for example, a list starting with "12345" has all its
				// entries converted. Otherwise the list goes to buildAttendeeList unchanged.
				if ( !(recipients.get(0).contains(owner.sipPrefix)) )
				{
					int size = recipients.size();
					for ( int i = 0 ; i < size; i++ )
					{
						uris.add(NumberUtils.toUri(recipients.get(i)));
					}
					MeetingLauncher.startMeeting(owner.context, 2, userName,
							GroupMessageUtil.buildAttendeeList(uris));
				}
				else
				{
					MeetingLauncher.startMeeting(owner.context, 2, userName,
							GroupMessageUtil.buildAttendeeList(recipients));
				}
			}
		}
	}
	
	static void onPairVideoCall(MenuFuncVideoMeeting owner) {
		GroupConversation conversationGroup = (GroupConversation)((ACT_UCMessagingBase) owner.context).conversation;
		if ( conversationGroup != null ){
			PublicGroup extra = PubGroupApi.queryGroupInfo(GroupMessageUtil.getPubGroupConversationUri(conversationGroup));
			
			// A missing group record is logged, and no meeting starts.
			if (extra == null) {
				LogHelper.logError("MenuFuncVideoMeeting", "Get group is null!");
			}
			
			if (extra != null) {
				ArrayList attendees = (ArrayList) GroupMessageUtil.getActiveMembers(extra);
				// The group name is always the meeting name here; no prefixed group id is built.
				String userName=extra.getGroupName();
				MeetingLauncher.startMeeting(owner.context, 2, userName,
						GroupMessageUtil.buildAttendeeList(attendees));
			}
		}
	}
	
	public MenuFuncVideoMeeting(Context context,int meetingType){
		this.context = context;
		this.meetingType=meetingType;
	}
	
	@Override
	public final void onClick(View v) {
		
		final int meetingTypeTemp=meetingType;
		
		// Created on the first click and kept, so VideoMeetingCancelListener dismisses the same
		// instance that is shown.
		if (dialog == null) {
			dialog = new XSPAlertDialog(context);
		}
		
		String title = context.getString(R.string.str_base_title_tips);
		String content = context.getString(R.string.str_messaging_video_before_call_019_001);
		String confirm = context.getString(R.string.str_base_action_ok);
		String cancel = context.getString(R.string.str_base_action_cancel);
		MenuClickListener confirmListener = new MenuClickListener(this,meetingTypeTemp);
		VideoMeetingCancelListener cancelListener = new VideoMeetingCancelListener(this);
		dialog.showTwoButtonDialog(title, content, cancel, cancelListener, confirm, confirmListener, false);
	}
}
