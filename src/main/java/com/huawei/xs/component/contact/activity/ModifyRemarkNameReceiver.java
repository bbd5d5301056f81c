/*
 * Broadcast receiver for the remark-name screen that handles only CONTACT_OPERATE_TYPE 7. After
 * closing the wait dialog it branches on the status. Status 0 enables recent clicks, returns
 * remarkName as the text result with RESULT_OK, and finishes. Status 1 shows a timeout toast, and
 * any other value, including the 255 default for a missing extra, shows a failure toast. Both
 * failure paths log an error and keep the screen open.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.messaging.RecentClickPrefs;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 修改备注名广播接收器
 */
 final class ModifyRemarkNameReceiver extends BroadcastReceiver {
	final ACT_UCModifyRemarkName activity;

	ModifyRemarkNameReceiver(ACT_UCModifyRemarkName activity) {
		this.activity = activity;
	}

	/**
	 * 广播接收后才发执行的操作
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A missing type reads as 255, so such intents are ignored.
		long operateType = intent.getLongExtra("CONTACT_OPERATE_TYPE", 255L);
		// 修改备注名的回调
		if (7L == operateType) {
			// 隐藏等待对话框
			activity.waitDialog.hideView(101);
			activity.waitDialog.dismiss();
			long operateStatus = intent.getLongExtra("operate_statcode", 255L);
			if (0L == operateStatus) {
				RecentClickPrefs.setRecentClickEnabled(activity.activity, true);
				// 生成意图对象
				Intent data = new Intent();
				data.putExtra("text", activity.remarkName);
				// 将请求码，结果码和意图封装至结果对象
				activity.setResult(Activity.RESULT_OK, data);
				// 结束当前界面
				activity.finish();
			} else if (1L == operateStatus) {
				ToastHelper.showToast(activity.activity,
						ComponentResourceIds.str_group_show_send_group_timeout_006_023);
				LogHelper.e("ACT_UCModifyRemarkName", "ModifyRemarkName TIMEOUT.");
			} else {
				ToastHelper.showToast(activity.activity,
						ComponentResourceIds.str_contact_show_modify_remark_name_failed_006_007);
				LogHelper.e("ACT_UCModifyRemarkName", "ModifyRemarkName failed.");
			}
		}
	}
}
