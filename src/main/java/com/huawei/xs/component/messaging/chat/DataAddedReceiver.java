/*
 * Handles new-message broadcasts registered by ConversationListManager. It drops messages with no
 * payload or of another chat type, and adds those of the open conversation to the list. For chat
 * type 1 while the screen has no conversation yet (id -1), the first message from the screen's
 * recipient sets the conversation id and is added.
 */
package com.huawei.xs.component.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class DataAddedReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {

		BaseMessage message = (BaseMessage) intent
				.getSerializableExtra("message");

		if (message == null) {
			LogHelper.logDebug(ConversationListManager.TAG,
					"mDataAddedReceiver message is null");
			return;
		}

		// Custom inserted messages are marked read before any filter, even when a later check
		// drops them.
		if ("com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE".equals(intent.getAction())){
			message.markRead();
		}

		LogHelper.logDebug(ConversationListManager.TAG,
				"mDataAddedReceiver message key id " + message.getKeyId());

		final int chatType = ((ACT_UCMessagingBase) ConversationListManager.appContext).conversation
				.getConversationType();
		if (message.getChatType() != chatType) {
			return;
		}

		// A message belongs to the screen when its sort order equals conversationId.
		final boolean isSameConversation = message.getSortOrder() == ((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId;

		if (isSameConversation) {
			ConversationListManager.addNewMessageToList(message);

		} else 
			
			if (chatType == 1) {
			String recipient = ((ACT_UCMessagingBase) ConversationListManager.appContext).recipient;
			
			// receive a new message from the given recipient
			if (((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId == -1
					&& NumberUtils.isSameNumber(message.getContact().getNumber(),
							recipient)) {
				((ACT_UCMessagingBase) ConversationListManager.appContext).conversationId = message
						.getSortOrder();
				ConversationListManager.addNewMessageToList(message);
			}
		}
	}
}
