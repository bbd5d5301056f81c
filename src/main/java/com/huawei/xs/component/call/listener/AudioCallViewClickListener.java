/*
 * Click listener that passes the clicked view to onMenuItemClick of the audio call screen, which
 * the constructor requires by casting to ACT_CallAudioCall.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.call.activity.ACT_CallAudioCall;

public final class AudioCallViewClickListener implements OnClickListener {
	
	/**
	 * Call page object
	 */
	private ACT_CallAudioCall audioCall;
	
	public AudioCallViewClickListener(Activity activity) {
		audioCall = (ACT_CallAudioCall) activity;
	}

	@Override
	public void onClick(View view) {
		audioCall.onMenuItemClick(view);		
	}

}
