/*
 * Closes the shared confirmation dialog of the owning MenuFuncAudioMeeting when its cancel button
 * is pressed, and starts no meeting.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class AudioMeetingCancelListener implements OnClickListener{
	final MenuFuncAudioMeeting owner;

	AudioMeetingCancelListener(MenuFuncAudioMeeting owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.dialog.dismissDialog();
	}
}
