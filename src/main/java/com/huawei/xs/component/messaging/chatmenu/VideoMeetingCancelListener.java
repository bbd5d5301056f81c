/*
 * Cancel button of the video meeting prompt; it dismisses the owning MenuFuncVideoMeeting's dialog
 * without starting any meeting.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class VideoMeetingCancelListener implements OnClickListener{
	final MenuFuncVideoMeeting owner;

	VideoMeetingCancelListener(MenuFuncVideoMeeting owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.dialog.dismissDialog();
	}
}
