/*
 * Reacts to each incoming-message broadcast. It resolves the message's conversation, by contact
 * number for single chats or from the message for groups. It drops the message when there is no
 * conversation or when the conversation's stored notice status is 2. Type 15 messages are only
 * marked read; received file and image messages are accepted, subject to status checks. If an app
 * screen is on top, only a delayed ring and vibration is scheduled on the shared handler.
 * Otherwise an intent for the matching chat, notification or announcement page is built and handed
 * to NotificationHelper.
 */
package com.huawei.xs.component.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.messaging.activity.ACT_UCEnterpriseAnnouncement;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat;
import com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage;
import com.huawei.xs.component.messaging.service.NotificationHelper;
import com.huawei.xs.widget.base.util.PrefsCache;

final class IncomingMessageReceiver extends BroadcastReceiver {
	final MessagingApp app;

	IncomingMessageReceiver(final MessagingApp messagingApp) {
		app = messagingApp;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		LogHelper.logDebug("APP_Messaging", "EVENT_MESSAGE_INCOMING msgReceiver.....");
		// The message arrives as a serializable extra; a missing one ends handling silently.
		final BaseMessage msg = (BaseMessage) intent.getSerializableExtra("message");
		if (msg == null) {
			return;
		}
		Conversation con;
		// Chat type 2 selects the group lookup; every other chat type is looked up as a single
		// chat by the contact's number.
		if (msg.getChatType() != 2) // 一对一单聊
		{
			con = ConversationInfo.getConversationByNumber(msg.getContact().getNumber());
		} else {
			con = GroupConversation.getConversationByMessage(msg);
		}
		// No matching conversation means no accept, no sound and no notification for this message.
		if (con == null) {
			return;
		}

		LogHelper.logDebug("APP_Messaging", "EVENT_MESSAGE_INCOMING msgReceiver..... number = " + con.getAddress());
		final long threadKey = con.getThreadId();
		// The key has the form msg_notice_group_<threadId> or msg_notice_single_<threadId>, e.g.
		// msg_notice_single_7 for single thread 7; GroupDeletedReceiver removes the group form.
		String key = "";
		if (con.isGroupConversation()) {
			key = (new StringBuilder()).append("msg_notice_group_").append(threadKey).toString();
		} else {
			key = (new StringBuilder()).append("msg_notice_single_").append(threadKey).toString();
		}
		// A missing setting reads as 0, so only a stored 2 stops handling here, and it does so
		// before any accept.
		final int status = PrefsCache.getPrefs(context, "msg_notice").getInt(key, 0);
		if (2 == status) // 屏蔽提示
		{
			return;
		}
		LogHelper.logDebug("APP_Messaging", (new StringBuilder())
				.append("EVENT_MESSAGE_INCOMING msgReceiver..... msg.getType = ").append(msg.getMessageType())
				.append(" , msg.getBody = ").append(msg.getSubject()).append(" , msg.getPeer = ")
				.append(msg.getContact().toString()).toString());

		// Type 15 messages are marked read and get no accept, sound or notification.
		if (15 == msg.getMessageType()) {
			msg.markRead();
			return;
		}
		// Only messages this user received, not ones they sent, are accepted automatically.
		if (!msg.isSender()) {
			switch (msg.getMessageType()) {
			case 6:
			case 8:
				final FileMessage fileMsg = (FileMessage) msg;
				// Files with status 4 or 32 are not accepted; any other status triggers accept().
				if (fileMsg.getStatus() == 4 || fileMsg.getStatus() == 32) {
					break;
				}
				fileMsg.accept();
				break;

			case 5: // 图片消息
				final long startTime = System.currentTimeMillis();
				final ImageMessage imgMsg = (ImageMessage) msg;
				// An image is skipped only when its status is 4 and it has a thumbnail path; e.g.
				// status 4 with an empty path is still accepted, and the time taken is logged.
				if (imgMsg.getStatus() != 4 || TextUtils.isEmpty(imgMsg.getThumbnailPath())) {
					imgMsg.accept();
				}
				LogHelper.logError("APP_Messaging", "MESSAGE_TYPE_IMAGE accept time = " + (System.currentTimeMillis() - startTime));
				break;

			default:
				break;
			}
		}

		// When an app screen is in front, no notification is posted; the user only gets the
		// delayed ring and vibration.
		if (ActivityNavigator.isUcActivityOnTop(app.application))
		{
			LogHelper.logDebug("APP_Messaging", (new StringBuilder())
					.append("receiver--->msg not send notifiy").toString());
			final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// In silent ringer mode the ring is skipped entirely.
			if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
				// Checking hasMessages(0) merges a burst of messages into one pending ring,
				// delayed by notifyDelay: 3000 ms at start or after IMS status 2, and 0 once
				// MessagingHandler handles message 1.
				if (!app.handler.hasMessages(0)) {
					app.handler.sendEmptyMessageDelayed(0, app.notifyDelay);
				}
			}
			return;
		}
		Intent notifyIntent;
		// Branch order matters: group conversation first, then a notify thread key, then type 26,
		// then a ConferenceNotification@ contact. Anything else is cast to ConversationInfo and
		// opened as a single chat.
		if (con.isGroupConversation()) // 群聊
		{
			notifyIntent = ACT_UCMessagingGroupChat.createIntent(app.application, (GroupConversation) con);
			// If ACT_UCMain is not running, the intent becomes a MAIN action carrying
			// EVENT_INTENT_ACTION; every branch below does the same with its own event value.
			if (!ActivityNavigator.isActivityRunning(context, "com.huawei.unico.modules.main.ACT_UCMain")) {
				notifyIntent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_GROUPCHAT");
				notifyIntent.setAction("android.intent.action.MAIN");
			}
		} else if ("notify".equals(msg.getThreadKey())) // Notification
		{
			// Threads keyed notify open the notification page, with the conversation attached.
			notifyIntent = new Intent(context, ACT_UCNotificationShowPage.class);
			notifyIntent.putExtra("Conversation", con);
			if (!ActivityNavigator.isActivityRunning(context, "com.huawei.unico.modules.main.ACT_UCMain")) {
				notifyIntent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_NOTIFY");
				notifyIntent.setAction("android.intent.action.MAIN");
			}
		} else if (msg.getMessageType() == 26) {
			// Type 26 messages open ACT_UCEnterpriseAnnouncement, with the conversation attached.
			notifyIntent = new Intent(context, ACT_UCEnterpriseAnnouncement.class);
			notifyIntent.putExtra("Conversation", con);
			if (!ActivityNavigator.isActivityRunning(context, "com.huawei.unico.modules.main.ACT_UCMain")) {
				notifyIntent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_BULLETIN");
				notifyIntent.setAction("android.intent.action.MAIN");
			}
		} else if (msg.getContact().getAccount() != null
				&& msg.getContact().getAccount().contains("ConferenceNotification@")) {
			// Contacts whose account contains ConferenceNotification@ share the notification page
			// with notify threads.
			notifyIntent = new Intent(context, ACT_UCNotificationShowPage.class);
			notifyIntent.putExtra("Conversation", con);
			if (!ActivityNavigator.isActivityRunning(context, "com.huawei.unico.modules.main.ACT_UCMain")) {
				notifyIntent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_NOTIFY");
				notifyIntent.setAction("android.intent.action.MAIN");
			}
		} else // 单聊
		{
			notifyIntent = ACT_UCMessagingChat.createChatIntent(app.application, (ConversationInfo) con);
			if (!ActivityNavigator.isActivityRunning(context, "com.huawei.unico.modules.main.ACT_UCMain")) {
				notifyIntent.putExtra("EVENT_INTENT_ACTION", "EVENT_INTENT_TO_SINGLECHAT");
				notifyIntent.setAction("android.intent.action.MAIN");
			}
		}

		LogHelper.logDebug("APP_Messaging", (new StringBuilder()).append("receiver--->msg send notifiy").toString());
		// The message and its target intent are handed to NotificationHelper's shared instance to
		// show.
		NotificationHelper.getInstance(app.application).showNotification(msg, notifyIntent);
	}
}
