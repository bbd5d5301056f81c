/*
 * Handles the confirm button of the audio meeting prompt. It closes the owner's dialog, hides the
 * chat menu and closes any dialog the activity is showing, then starts a meeting with type code 0
 * through MeetingLauncher. The owner's context must be an ACT_UCMessagingBase whose conversation
 * is a GroupConversation. For a temporary group, the attendees come from the conversation's
 * getMessages list and the name comes from its topic. Otherwise both come from the public group
 * record looked up by the conversation's URI.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.base.itf.meeting.MeetingLauncher;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.activity.ConversationType;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;

import java.util.ArrayList;
import java.util.List;

final class AudioMeetingConfirmListener implements OnClickListener{
	final MenuFuncAudioMeeting owner;
	/**
	 * Only compared against ConversationType.TYPE_TEMP_GROUP; every other value takes the public
	 * group branch.
	 */
	final int meetingType;

	AudioMeetingConfirmListener(MenuFuncAudioMeeting owner,int meetingType){
		this.owner = owner;
		this.meetingType=meetingType;
	}
	
	@Override
	public final void onClick(View v) {
		
		owner.dialog.dismissDialog();
		
		((ACT_UCMessagingBase) owner.context).hideChatMenu();
		
		// The activity's own dialog is checked for null and for being shown first, so only an open
		// one is dismissed.
		if(((ACT_UCMessagingBase) owner.context).dialog!=null && ((ACT_UCMessagingBase) owner.context).dialog.isShowing()){
			((ACT_UCMessagingBase) owner.context).dialog.dismissDialog();
		}
		
		if(meetingType == ConversationType.TYPE_TEMP_GROUP){
			GroupConversation conversation = (GroupConversation)((ACT_UCMessagingBase) owner.context).conversation;
			if( conversation != null ){
				List<String> recipients = conversation.getMessages();
				// A null or empty list starts no meeting and leaves no other trace.
				if(recipients!=null && !recipients.isEmpty()){
					String userName = conversation.getTopic();
					List uris = new ArrayList();
					// Only the first entry is tested. If it lacks the sip: prefix, every entry is
					// converted with NumberUtils.toUri, so the first entry alone decides how the
					// whole list is handled.
					if ( !(recipients.get(0).contains("sip:")) )
					{
						int size = recipients.size();
						for ( int i = 0 ; i < size; i++ )
						{
							uris.add(NumberUtils.toUri(recipients.get(i)));
						}
						MeetingLauncher.startMeeting(owner.context, 0, userName,
								GroupMessageUtil.buildAttendeeList(uris));
					}
					else
					{
						MeetingLauncher.startMeeting(owner.context, 0, userName,
								GroupMessageUtil.buildAttendeeList(recipients));
					}
				}
			}
		}else{
			GroupConversation conversationGroup = (GroupConversation)((ACT_UCMessagingBase) owner.context).conversation;
			if ( conversationGroup != null ){
				PublicGroup extra = PubGroupApi.queryGroupInfo(GroupMessageUtil.getPubGroupConversationUri(conversationGroup));
				
	        	if (extra == null) {
	        		LogHelper.logError("MenuFuncAudioMeeting", "Get group is null!");
	            }
	        	
	        	// With no group record, only the error above is logged and nothing starts.
	        	if (extra != null) {
	        		
	        		ArrayList attendees = (ArrayList) GroupMessageUtil.getActiveMembers(extra);
	        		String prefixName="0fxx1grr2";
	        		String userName=prefixName+extra.getGroupId();
	                
	                // With auto login enabled, the group name replaces the prefixed group id as
	                // the meeting name.
	                if (SessionInfo.getInstance().isAutoLoginEnabled()) {
	                    userName=extra.getGroupName();
	                }
	                
	                MeetingLauncher.startMeeting(owner.context, 0, userName,
	                		GroupMessageUtil.buildAttendeeList(attendees));
	            }
			}
		}
	}
	
}
