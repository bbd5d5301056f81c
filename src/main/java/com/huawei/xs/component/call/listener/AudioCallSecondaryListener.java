/*
 * Click listener that opens the contact picker on the audio call screen; the constructor casts the
 * activity to ACT_CallAudioCall, so it must be one.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.call.activity.ACT_CallAudioCall;

public final class AudioCallSecondaryListener implements OnClickListener {
	
	/**
	 * Call page object
	 */
	private ACT_CallAudioCall audioCall;
	
	public AudioCallSecondaryListener(Activity activity) {
		audioCall = (ACT_CallAudioCall) activity;
	}

	@Override
	public void onClick(View view) {
		audioCall.openContactPicker();
	}

}
