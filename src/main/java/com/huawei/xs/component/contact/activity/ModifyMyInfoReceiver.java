/*
 * Broadcast receiver for the modify-my-info screen that reacts only to intents whose
 * PARAM_MYINFO_TYPE is 0, which the code treats as the signature update. It closes the wait dialog
 * first. On status 0 it returns the activity's signature as the text result with RESULT_OK and
 * finishes; any other status shows a failure toast and keeps the screen open.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 修改个人信息广播接收器
 */
final class ModifyMyInfoReceiver extends BroadcastReceiver {
	final ACT_UCModifyMyInfo activity;

	ModifyMyInfoReceiver(ACT_UCModifyMyInfo parent) {
		this.activity = parent;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		LogHelper.d("ACT_UCModifyMyInfo", "The action is: " + intent.getAction());
		// update my signature
		// 未取到值时的默认值
		final long DEFAULT_TIME_OUT = 255L;
		// 255 is the fallback for a missing extra, so an intent without the type matches no branch
		// and is ignored.
		long modifyInfoType = intent.getLongExtra("PARAM_MYINFO_TYPE", DEFAULT_TIME_OUT);
		LogHelper.d("ACT_UCModifyMyInfo",
				"intent.getLongExtra(ContactApi.PARAM_MYINFO_TYPE, " + DEFAULT_TIME_OUT + ") = "
						+ modifyInfoType);
		// 修改个人签名回调
		if (0L == modifyInfoType) {
			// 隐藏对话框
			activity.waitDialog.hideView(101);
			activity.waitDialog.dismiss();
			// A missing status also reads as 255, so it counts as a failure.
			long operateStatus = intent.getLongExtra("operate_statcode", DEFAULT_TIME_OUT);
			LogHelper.d("ACT_UCModifyMyInfo",
					"intent.getLongExtra(ContactApi.PARAM_OPERATE_STATCODE, " + DEFAULT_TIME_OUT
							+ ") = " + operateStatus);
			if (0L == operateStatus) {
				// 生成意图对象
				Intent data = new Intent();
				data.putExtra("text", activity.signature);
				// 将请求码，结果码和意图封装至结果对象
				activity.setResult(Activity.RESULT_OK, data);
				// 结束当前界面
				activity.finish();
			} else {
				ToastHelper.showToast(activity.activity,
						ComponentResourceIds.str_contact_show_modify_remark_name_failed_006_007);
				LogHelper.d("ACT_UCModifyMyInfo", "ModifyMySignature failed.");
			}
		}
	}
}
