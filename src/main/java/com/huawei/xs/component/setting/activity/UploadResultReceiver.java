/*
 * Handles log upload broadcasts for the feedback screen. Every broadcast first passes 0 to
 * updateProgress and is logged. UPLOAD_REQUEST shows a request-received toast and leaves the
 * screen open. UPLOAD_RESULT shows a toast for the result code and then closes the screen, and
 * other actions do nothing more.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.setting.StringRes;

final class UploadResultReceiver extends BroadcastReceiver {
	final ACT_UCFeedback feedback;

	UploadResultReceiver(final ACT_UCFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		feedback.updateProgress(0);
		// A missing upload_result extra reads as -1, which ends in the failure branch below.
		int result = intent.getIntExtra("upload_result", -1);
		LogHelper.logDebug("ACT_UCFeedback", "uploadLogResultReceiver action = " + action + " , result = " + result);
		// Action names are compared ignoring case.
		if ("com.huawei.rcs.log.UPLOAD_REQUEST".equalsIgnoreCase(action)) {
			feedback.showToast(context,feedback.getString(StringRes.str_setting_problems_feedback_upload_server_got_request_006_010));
		} else if ("com.huawei.rcs.log.UPLOAD_RESULT".equalsIgnoreCase(action)) {
			// 900 shows success, 3 network unavailable and 2 timeout. Any other code, including
			// -1, shows the failure toast, and every branch finishes the activity.
			switch (result) {
				case 900 :
					feedback.showToast(context,feedback.getString(StringRes.str_setting_problems_feedback_upload_success_006_006));
					feedback.finish();
					break;
				case 3 :
					feedback.showToast(context,feedback.getString(StringRes.str_setting_problems_feedback_upload_net_unavailable_006_009));
					feedback.finish();
					break;
				case 2 :
					feedback.showToast(context,feedback.getString(StringRes.str_setting_problems_feedback_upload_timeout_006_008));
					feedback.finish();
					break;
				default :
					feedback.showToast(context,feedback.getString(StringRes.str_setting_problems_feedback_upload_failed_006_007));
					feedback.finish();
					break;
			}
		}
	}
}
