/*
 * Calls getDraft on the activity's conversation off the UI thread and discards the result;
 * ConversationHelper.startDraftLoad starts it.
 */
package com.huawei.xs.component.messaging.chat;

import android.content.Context;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class DraftLoadThread extends Thread {
	
	final Context context;
	
	DraftLoadThread(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		((ACT_UCMessagingBase)this.context).conversation.getDraft();
	}
}
