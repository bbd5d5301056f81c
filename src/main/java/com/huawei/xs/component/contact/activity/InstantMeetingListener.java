/*
 * Title-bar handler for the instant meeting screen. The left button opens the meeting-type popup
 * and back finishes the activity. The confirm button first checks the network: with a connection
 * it sends the selected contacts and the chosen meeting type to the meeting component through an
 * implicit intent and finishes; without one the click does nothing and the screen stays open.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.base.widget.TitleBarListener;

import java.util.ArrayList;

/**
 * 描述：即时会议列表监听器
 */
 final class InstantMeetingListener implements TitleBarListener {
	final ACT_UCMeetingInstantMeeting activity;
	
	InstantMeetingListener(ACT_UCMeetingInstantMeeting parent){
		this.activity = parent;
	}
	
	/**
	 * 左侧按钮点击事件
	 */
	@Override
	public final void onLeftClick(View view) {
		ACT_UCMeetingInstantMeeting.showMeetingTypePopup(activity);
	}
	
	/**
	 * 右侧的确定按钮
	 */
	@Override
	public final void onRightClick(View view) {
		//网络判断
		if(NetworkUtil.checkNetwork(activity.activity)){
			// The raw list is taken straight from the selected-contacts fragment and put into the
			// bundle as a Serializable extra.
			ArrayList selectedItems = activity.selectedContactsManager.selectedContacts;
			Context context = activity;
			int meetingTypeIndex = activity.meetingTypeIndex;
			 // The intent is started only when hasActionHandler reports a handler for the action,
			 // but the screen finishes whether or not it was sent.
			 boolean hasMeetingHandler = ActivityNavigator.hasActionHandler(context,"com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
			 if (hasMeetingHandler) {
	        	Intent intent = new Intent();
	        	intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
	        	Bundle bundle = new Bundle();
	        	// meetingTypeIndex is 1 for video and 0 otherwise, as set by
	        	// InstantMeetingTypeSelectListener. The invoke type is fixed at 3.
	        	bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE",meetingTypeIndex);
	        	bundle.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_SELECTED_CONTACTS",selectedItems);
	        	bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 3);
	        	intent.putExtras(bundle);
	        	context.startActivity(intent);
	        }
			activity.finish();
		}
	}
	
	/**
	 * 右侧向左的箭头按钮点击事件
	 */
	@Override
	public final void onBackClick() {
		activity.finish();
	}
}
