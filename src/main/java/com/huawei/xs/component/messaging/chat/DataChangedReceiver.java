/*
 * Applies progress and status broadcasts to the list in place. A message for the open
 * conversation, or any message while conversationId is still -1, replaces the stored item at the
 * same index, and the adapter is told to redraw.
 */
package com.huawei.xs.component.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.adapter.MessageItem;

final class DataChangedReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {

		BaseMessage message = (BaseMessage) intent
				.getSerializableExtra("message");

		if (message == null) {
			LogHelper.logDebug(ConversationListManager.TAG,
					"mDataChangedReceiver message is null");
			return;
		}

		LogHelper.logDebug(ConversationListManager.TAG,
				"mDataChangedReceiver message key id " + message.getKeyId()
						+ " message status " + message.getStatus());

		if (message.getSortOrder() != ((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId
				&& ((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId != -1) {
			return;
		}

		// The first message seen while the id is -1 fixes the conversation for later events.
		if (((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId == -1) {
			((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId = message
					.getSortOrder();
		}

		// Only messages already wrapped in cachedAdapters and still found in items are updated; a
		// change for a message that was never loaded has no effect.
		MessageItem item = (MessageItem) ConversationListManager.cachedAdapters.get(message.getKeyId());
		if (null != item) {
			int idx = ((ACT_UCMessagingBase) ConversationListManager.appContext).items
					.indexOf(item.message);
			if (-1 != idx) {
				((ACT_UCMessagingBase) ConversationListManager.appContext).items.remove(idx);
				((ACT_UCMessagingBase) ConversationListManager.appContext).items.add(idx, message);
				// Keeps the wrapper and the items list holding the same object.
				item.message = message;
				if (((ACT_UCMessagingBase) ConversationListManager.appContext).adapter != null) {
					((ACT_UCMessagingBase) ConversationListManager.appContext).adapter
							.notifyDataSetChanged();
				}
			}
		}
	}
}
