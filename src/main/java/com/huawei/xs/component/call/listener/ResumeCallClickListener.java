/*
 * Click listener that, unless the call has ended, removes video from an active call of type 1 and
 * records that step in StepTables.
 */
package com.huawei.xs.component.call.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.xs.component.call.biz.CallStateHelper;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.call.util.CallHelper;

public final class ResumeCallClickListener implements OnClickListener {
	
	com.huawei.rcs.call.CallSession callSession;
	
	
	private Activity activity;
	
	public ResumeCallClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		if (CallStateHelper.finishIfCallEnded(activity)) {
			return;
		}
		
		callSession = CallHelper.findActiveCall();
		
		// Calls of any other type are left unchanged.
		if (callSession != null && callSession.getCallType() == 1) {
			StepTables.recordVideoRemoval();
			callSession.removeVideo();
		}
		
	}

}
