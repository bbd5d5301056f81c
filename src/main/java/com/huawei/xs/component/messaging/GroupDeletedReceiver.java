/*
 * Handles a group-deleted broadcast for the messaging app. It looks up the local conversation for
 * the group id. It stops unless that conversation exists, is already marked invalid, has a
 * subject, and that subject is not contained in the current user's URI. Otherwise it broadcasts
 * the conversation locally, clears the group's stored notice setting and posts a notification
 * built from resource strings, the topic and the subject. Last, it removes the conversation from
 * the store and hides it from the list.
 */
package com.huawei.xs.component.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.Notifier;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.base.util.ResourceUtil;

/**
 * 临时/固定群组删除广播接收
 * 
 */
final class GroupDeletedReceiver extends BroadcastReceiver {
	final MessagingApp app;

	GroupDeletedReceiver(final MessagingApp messagingApp) {
		app = messagingApp;
	}

	@Override
	public final void onReceive(final Context ctx, final Intent intent) {
		// The status extra is only logged; it defaults to false and does not change the flow
		// below.
		final boolean status = intent.getBooleanExtra("status", false);
		final String groupId = intent.getStringExtra("group_id");
		LogHelper.logDebug("APP_Messaging", (new StringBuilder()).append("****groupDeleted()****").append("groupId = ").append(groupId == null ? "" : groupId)
				.append(" , status = ").append(status).toString());
		final GroupConversation mGroupConversation = GroupConversation.getConversationByGroupId(groupId);
		if (mGroupConversation == null) {
			LogHelper.logDebug("APP_Messaging", "****groupDeleted()**** mGroupConversation = null ");
			return;
		}
		// Only conversations already marked invalid are handled; a still-valid one is left
		// untouched.
		if (!mGroupConversation.isInvalid()) {
			LogHelper.logDebug("APP_Messaging", (new StringBuilder()).append("****groupDeleted()****").append("groupId = ").append(groupId == null ? "" : groupId)
					.append(" , isInvalid = ").append(mGroupConversation.isInvalid()).toString());
			return;
		}
		// The subject is used as the group owner's address: it is compared with the user below and
		// later turned into the avatar URI.
		final String chairman = mGroupConversation.getSubject();
		if (chairman == null) {
			LogHelper.logDebug("APP_Messaging", "****groupDeleted()**** chairman = null ");
			return;
		}
		final String userName = NumberUtils.toUri(UportalApi.getUserAccount());
		// This is a substring check rather than equality, so any user URI containing the subject
		// text counts as the owner, and the owner gets no notice.
		if (userName.contains(chairman)) {
			// 群主不发送通知
			LogHelper.logDebug("APP_Messaging", "****groupDeleted()**** userName != chairman ");
			return;
		}
		// Other local receivers learn of the deletion through this action, with the group id and
		// the conversation object attached.
		final Intent it = new Intent("TEMP_CHAT_CONVERSATION_ACTION");
		it.putExtra("group_id", groupId);
		it.putExtra("TEMP_CHAT_CONVERSATION", mGroupConversation);
		LocalBroadcastManager.getInstance(ctx).sendBroadcast(it);

		final String hostname = NumberUtils.toUri(chairman);
		// Same msg_notice_group_<threadId> format that IncomingMessageReceiver reads, e.g. thread
		// 42 gives msg_notice_group_42, so the group's mute or notice setting is dropped.
		final String key = (new StringBuilder()).append("msg_notice_group_").append(mGroupConversation.getThreadId()).toString();
		PrefsCache.getPrefs(ctx, "msg_notice").remove(key);

		final String address = mGroupConversation.getTopic();
		final String nickName = ResourceUtil.getResourceName(ctx, ComponentResourceIds.str_messaging_group_chat_show_left_008_008);
		final String groupMessageContent = ResourceUtil.getResourceName(ctx,
				ComponentResourceIds.str_notification_temp_groups_notification_001_004);
		final long timestamp = System.currentTimeMillis();
		final NotificationInfo info = new NotificationInfo();
		final Notifier notifier = new NotificationService(ctx);
		info.setTimestamp(timestamp);
		info.setMessageId(groupId);
		info.setRecipient(address);
		// The notification's group id stays null, while the real group id goes into messageId.
		info.setGroupId(null);
		info.setExtra("");
		info.setRead(false);
		info.setSender(nickName);
		info.setCount(ComponentResourceIds.str_notification_temp_groups_notification_001_004);
		info.setContent(groupMessageContent);
		info.setTitle(NotificationInfo.TYPE_TEMP_GROUP);
		// The avatar URL field carries the owner's URI, built from the subject.
		info.setAvatarUrl(hostname);
		info.setEmail(UportalApi.getUserAccount());

		// Posted before the conversation is removed; its topic and thread id were read above,
		// while it was still in the store.
		notifier.postNotification(ctx, info);
		// Removal and hiding come last and happen only on the path that passed every check above.
		mGroupConversation.removeFromStore();
		mGroupConversation.hideFromConversationList();
	}
}
