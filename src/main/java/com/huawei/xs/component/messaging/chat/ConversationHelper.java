/*
 * Both methods cast the Context to ACT_UCMessagingBase. One rereads an existing draft on a worker
 * thread, and the other posts DraftTextUpdater to the activity's handler to fill the input box.
 */
package com.huawei.xs.component.messaging.chat;

import android.content.Context;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

public final class ConversationHelper {
	
	public static void startDraftLoad(Context context) {
		if (((ACT_UCMessagingBase)context).conversation.getDraft() != null) {
			
			 Thread loadThread = new DraftLoadThread(context);
			 loadThread.start();
		}
	}
	
	public static void postDraftUpdate(Context context) {
		((ACT_UCMessagingBase) context).handler.post(new DraftTextUpdater(context));
	}
}
