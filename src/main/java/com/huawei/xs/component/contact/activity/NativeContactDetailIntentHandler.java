package com.huawei.xs.component.contact.activity;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 呼叫事件的Intent监听器
 */
 final class NativeContactDetailIntentHandler implements IntentListener {
	final ACT_UCNativeContactDetail activity;
	
	NativeContactDetailIntentHandler(ACT_UCNativeContactDetail activity){
		this.activity = activity;
	}
	
	/**
	 * Intent接收事件
	 */
	@Override
	public final void onIntentReceived(Intent intent) {
		//判断该事件是否为呼叫
		if ("EVENT_INITATE_CALL".equals(intent.getAction())) {
			//获取被叫号码
			activity.peerUri = intent.getStringExtra("PARAM_CALLEE_NUMBER");
			// peerUri must be set before showCallDialog; a missing extra leaves it null. Other actions
			// are ignored.
			activity.showCallDialog();
		}
	}
}
