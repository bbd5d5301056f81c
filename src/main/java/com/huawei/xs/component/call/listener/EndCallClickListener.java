/*
 * Click listener that terminates the active call, unless finishIfCallEnded has already closed the
 * activity.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.widget.call.util.CallHelper;

public final class EndCallClickListener implements OnClickListener {
		
	/**
	 * Activity
	 */
	private Activity activity;
	
	public EndCallClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		if (CallStateHelper.finishIfCallEnded(activity)) {
			return;
		}
		
		CallSession callSession = CallHelper.findActiveCall();
		callSession.terminate();
		// The call list is read after terminate. Only when it holds exactly one call is the
		// session removed from CallManager and the screen finished, so with a second call present
		// the activity stays open.
		if (CallApi.getCallList().size() == 1) { 
			
			CallManager.removeSession(callSession.getCallId());
			activity.finish();
		} 
		
	}


}
