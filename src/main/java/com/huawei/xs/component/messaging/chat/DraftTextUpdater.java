/*
 * Fills the chat input from the conversation draft; ConversationHelper.postDraftUpdate runs it on
 * the activity's handler.
 */
package com.huawei.xs.component.messaging.chat;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class DraftTextUpdater implements Runnable {
	
	final Context context;
	
	DraftTextUpdater(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		
		String draft = ((ACT_UCMessagingBase)this.context).conversation.getDraft();

		// A draft is used only when the thread id is not 0. A null draft or thread id 0 clears the
		// input, while an empty draft on a real thread leaves the input unchanged.
		if (draft != null && ((ACT_UCMessagingBase)this.context).conversation.getThreadId() != 0) {
			
			if (!TextUtils.isEmpty(draft)) {
				((ACT_UCMessagingBase)this.context).messagingInput.getMessageInput().setText(FaceManager.getInstance(this.context).parseFaces(draft, false));
				((ACT_UCMessagingBase)this.context).messagingInput.getMessageInput().setSelection(((ACT_UCMessagingBase)this.context).messagingInput.getMessageInput().length());
			}
		} else {
			((ACT_UCMessagingBase)this.context).messagingInput.getMessageInput().setText("");
		}
	}
}
