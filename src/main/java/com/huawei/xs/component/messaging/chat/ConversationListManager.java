/*
 * Drives the message list of one chat screen through static state. A register method stores the
 * activity as appContext and sets up the scroll listener, wake lock, HearModeUtil and local
 * broadcast receivers. loadMessages then builds the adapter from the conversation's messages.
 * Incoming broadcasts reach DataAddedReceiver and DataChangedReceiver, which call
 * addNewMessageToList or patch the items list in place. The methods cast appContext to
 * ACT_UCMessagingBase, so a register method must run first and its matching unregister method when
 * the screen goes away. cachedAdapters is filled through MessageItem.wrapMessages and looked up by
 * message key id in DataChangedReceiver.
 */
package com.huawei.xs.component.messaging.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.viewfiller.UnreadMessageScroller;
import com.huawei.xs.component.messaging.util.TextFormatter;

import java.util.HashMap;
import java.util.List;

public class ConversationListManager {

	/**
	 * The plain and Alt receivers are separate instances, so each register/unregister pair adds
	 * and removes only its own set. dataAddedReceiverAlt is a MessageAddedReceiver rather than a
	 * DataAddedReceiver.
	 */
	private static BroadcastReceiver dataChangedReceiver = new DataChangedReceiver();
	private static BroadcastReceiver dataAddedReceiver = new DataAddedReceiver();
	private static BroadcastReceiver dataChangedReceiverAlt = new DataChangedReceiver();
	private static BroadcastReceiver dataAddedReceiverAlt = new MessageAddedReceiver();
	/**
	 * Host handed to each HearModeUtil that the register methods build.
	 */
	public static HearModeHost hearModeCallback = new MessageActionHandler();
	
	static String TAG = ConversationListManager.class.getSimpleName();

	/**
	 * The chat activity passed to the last register call; a later register call replaces it, and
	 * the receivers read it directly.
	 */
	static Context appContext;

	/**
	 * loadMessages asks for pageNumber × 20 messages; each register call resets this to 1.
	 */
	static int pageNumber = 1;

	/**
	 * Receives the delayed what=6 message that showNewMessageTip sends 6000 ms after showing the
	 * tip.
	 */
	static Handler handler = new RefreshHandler();

	public static UnreadMessageScroller viewFiller;

	/**
	 * Rebuilt by each register call and passed to UnreadMessageScroller in loadMessages; nothing
	 * shown here acquires the lock.
	 */
	public static PowerManager powerManager = null;
	public static PowerManager.WakeLock wakeLock = null;

	public static HearModeUtil hearMode;

	static HashMap cachedAdapters = new HashMap();

	/*
	 * show a tip for a new message while the list is scrolled far from its end
	 */
	static void showNewMessageTip(BaseMessage message) {
		// The tip appears only when more than 15 items lie past the last visible row, the message
		// was received rather than sent, and its sort order equals the conversation's thread id.
		// For example, 40 items with last visible position 20 gives 20 > 15, so the tip is shown.
		if (((ACT_UCMessagingBase) appContext).items.size() - ((ACT_UCMessagingBase) appContext).messageList.getLastVisiblePosition() > 15
				&& !message.isSender() && message.getSortOrder() == ((ACT_UCMessagingBase) appContext).conversation.getThreadId()) {
			((ACT_UCMessagingBase) appContext).newMsgLayout.setVisibility(View.VISIBLE);
			((ACT_UCMessagingBase) appContext).newMsgLayout.setTag(message);
			// The formatted content is set first, then for types 3 to 8 the switch overwrites it
			// with a fixed bracketed label; any other type keeps the content text.
			if (message.getContent() != null) {
				CharSequence content = FaceManager.getInstance(appContext)
						.parseFaces(TextFormatter.formatContent(message.getContent()), false);
				((ACT_UCMessagingBase) appContext).msgView.setText(content);
			}
			switch (message.getMessageType()) {
			case 3:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_location_with_bracket_003_002);
				break;
			case 4:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_file_with_bracket_003_001);
				break;
			case 5:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_image_with_bracket_003_003);
				break;
			case 6:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_ptt_with_bracket_003_004);
				break;
			case 7:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_video_with_bracket_003_005);
				break;
			case 8:
				((ACT_UCMessagingBase) appContext).msgView
						.setText(ComponentResourceIds.str_messaging_type_vcard_with_bracket_003_006);
				break;
			default:
				break;
			}
			// Falls back to the formatted number when the contact name is empty.
			String name = message.getContact().getName();
			String sender = TextFormatter.formatName(TextUtils.isEmpty(name)
					? NumberUtils.formatNumber(message.getContact().getNumber()) : name);
			((ACT_UCMessagingBase) appContext).nameView.setText(sender);
			// Hands the message to RefreshHandler as what=6, 6000 ms later.
			Message msg = handler.obtainMessage();
			msg.obj = message;
			msg.what = 6;
			handler.sendMessageDelayed(msg, 6000L);
			// The sender name is shown only in group conversations.
			if (((ACT_UCMessagingBase) appContext).conversation.isGroupConversation()) {
				((ACT_UCMessagingBase) appContext).nameView.setVisibility(View.VISIBLE);
			} else {
				((ACT_UCMessagingBase) appContext).nameView.setVisibility(View.GONE);
			}
			((ACT_UCMessagingBase) appContext).msgView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Must run before loadMessages or any receiver, because it sets appContext, hearMode and
	 * wakeLock. dataChangedReceiver gets progress and status events, and dataAddedReceiver gets
	 * incoming, custom-insert and group-member events.
	 */
	public static void registerReceivers(
			Context context) {

		appContext = context;
		// Paging restarts at the first page of 20.
		pageNumber = 1;

		((ACT_UCMessagingBase) appContext).messageList
				.setOnScrollListener(new ChatScrollListener());
		powerManager = (PowerManager) appContext
				.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"mylock");

		// The new HearModeUtil starts call-state listening in its constructor, and
		// unregisterReceivers releases it.
		hearMode = new HearModeUtil((Activity) appContext, ConversationListManager.hearModeCallback, ((ACT_UCMessagingBase) appContext).findViewById(ResourceIds.call_black_screen));
		
		// One receiver gets two filters here; the single unregisterReceiver call in
		// unregisterReceivers removes both.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataChangedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));

		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataChangedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));

		
		IntentFilter messageFilter = new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
		messageFilter.addAction("com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataAddedReceiver,
				messageFilter);
		
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataAddedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
		
		// Play-status broadcasts reach hearMode, which turns proximity handling on or off from
		// them.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				hearMode.voicePlayReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));
		
	}

	/**
	 * Removes the current adapter's voice-play receiver and stops its loaders, then drops the list
	 * receivers and releases hearMode, which stops its proximity sensor and call-state listening.
	 */
	public static void unregisterReceivers() {

		if (((ACT_UCMessagingBase) appContext).adapter != null) {
			LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
					((ACT_UCMessagingBase) appContext).adapter.receiver);
			((ACT_UCMessagingBase) appContext).adapter.stopLoaders();
		}
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				dataChangedReceiver);
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				dataAddedReceiver);
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				hearMode.voicePlayReceiver);
		hearMode.release();
	}
	
	/**
	 * Same as registerReceivers, but with the Alt receiver instances; the flag is not read. Must
	 * pair with unregisterGroupChatReceivers, since each unregister method removes only its own
	 * set.
	 */
	public static void registerGroupChatReceivers(
			Context context, boolean isGroupChat) {

		appContext = context;
		pageNumber = 1;

		((ACT_UCMessagingBase) appContext).messageList
				.setOnScrollListener(new ChatScrollListener());
		powerManager = (PowerManager) appContext
				.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"mylock");

		hearMode = new HearModeUtil((Activity) appContext, ConversationListManager.hearModeCallback, ((ACT_UCMessagingBase) appContext).findViewById(ResourceIds.call_black_screen));
		
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataChangedReceiverAlt,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));

		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataChangedReceiverAlt,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
	
		IntentFilter messageFilter = new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
		messageFilter.addAction("com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataAddedReceiverAlt,
				messageFilter);
		
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				dataAddedReceiverAlt,
				new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
		
		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				hearMode.voicePlayReceiverAlt,
				new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));

	}

	/**
	 * isGroupChat is not read; otherwise this mirrors unregisterReceivers with the Alt receivers.
	 */
	public static void unregisterGroupChatReceivers(boolean isGroupChat) {
		
		if (((ACT_UCMessagingBase) appContext).adapter != null) {
			LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
					((ACT_UCMessagingBase) appContext).adapter.receiver);
			((ACT_UCMessagingBase) appContext).adapter.stopLoaders();
		}
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				dataChangedReceiverAlt);
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				dataAddedReceiverAlt);
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
				hearMode.voicePlayReceiverAlt);
		hearMode.release();
	}

	/**
	 * Rebuilds the list adapter from the conversation. A positive msgId loads every message and
	 * selects that message; otherwise it loads pageNumber × 20 messages and scrolls to the end.
	 */
	public static void loadMessages(long msgId) {
		
		int itemCount = 0;
		int pageSize = 20;
		boolean morePages = false;

		if (msgId > 0) {
			((ACT_UCMessagingBase) appContext).items = ((ACT_UCMessagingBase) appContext).conversation.getAllMessages();
		} else {
			// With pageNumber 3 it asks for 60 messages. Getting exactly 60 back leaves morePages
			// true, while fewer, say 45, leaves it false, which later hides loadMoreView.
			itemCount = pageNumber * pageSize;
			((ACT_UCMessagingBase) appContext).items = ((ACT_UCMessagingBase) appContext).conversation.loadMessages(itemCount);
			morePages = (((ACT_UCMessagingBase) appContext).items.size() == itemCount);
		}
		
		// Wrapping goes through cachedAdapters, which DataChangedReceiver later looks up by key
		// id.
		List msgList = MessageItem.wrapMessages(((ACT_UCMessagingBase) appContext).items, cachedAdapters);

		// The old adapter's receiver is unregistered and its loaders stopped before the adapter is
		// replaced, so only the new adapter gets EVENT_VOICE_PLAY.
		if (((ACT_UCMessagingBase) appContext).adapter != null) {
			LocalBroadcastManager.getInstance(appContext).unregisterReceiver(
					((ACT_UCMessagingBase) appContext).adapter.receiver);
			((ACT_UCMessagingBase) appContext).adapter.stopLoaders();
		}

		((ACT_UCMessagingBase) appContext).adapter = new MessageListAdapter(
				appContext, msgList);

		((ACT_UCMessagingBase) appContext).adapter.setMsgId(msgId);

		// Each load builds a new UnreadMessageScroller tied to the wake lock, hearMode and the
		// list, and links it both ways with the new adapter.
		viewFiller = new UnreadMessageScroller(
				wakeLock, hearMode, ((ACT_UCMessagingBase) appContext).messageList);
		viewFiller.setAdapter(((ACT_UCMessagingBase) appContext).adapter);
		((ACT_UCMessagingBase) appContext).adapter.setViewFiller(viewFiller);

		((ACT_UCMessagingBase) appContext).messageList.setAdapter(((ACT_UCMessagingBase) appContext).adapter);

		LocalBroadcastManager.getInstance(appContext).registerReceiver(
				((ACT_UCMessagingBase) appContext).adapter.receiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_VOICE_PLAY"));

		// With transcript mode disabled the list does not auto-scroll to the bottom, so it stays
		// on the selected message.
		if (msgId > 0) {
			((ACT_UCMessagingBase) appContext).messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);

			// position stays -1 when no item has the key id, which makes the later selection 0; a
			// match at index 5 selects row 6.
			int position = -1;

			final int count = ((ACT_UCMessagingBase) appContext).items.size();
			for (int index = 0; index < count; index++) {
				BaseMessage msg = (BaseMessage) ((ACT_UCMessagingBase) appContext).items.get(index);
				if (msg.getKeyId() == msgId) {
					position = index;
					break;
				}
			}

			((ACT_UCMessagingBase) appContext).messageList.setSelection(position + 1);

			return;
		}

		// loadMoreView is hidden only when fewer than a full page came back and the list has a
		// header view.
		if (!morePages && ((ACT_UCMessagingBase) appContext).messageList.getHeaderViewsCount() > 0) {
			((ACT_UCMessagingBase) appContext).loadMoreView.setVisibility(View.GONE);
		}

		int listSize = ((ACT_UCMessagingBase) appContext).items.size();
		// Selects the last row at once, then scrollToBottom posts ScrollToLastRunnable 300 ms
		// later.
		if (listSize > 0) {
			((ACT_UCMessagingBase) appContext).messageList.setSelection(((ACT_UCMessagingBase) appContext).messageList.getCount() - 1);
			 
			scrollToBottom();
		}
	}

	/*
	 * add new message to the list
	 */
	public static void addNewMessageToList(BaseMessage message) {

		LogHelper.logDebug(TAG, "addNewMessageToList() message:" + message);

		// Does nothing while items is still null, for example before the list has been loaded.
		if (message == null || ((ACT_UCMessagingBase) appContext).items == null) {

			return;
		}

		LogHelper.logDebug(TAG,
				"addNewMessageToList() msgId:" + message.getKeyId());

		// contains goes by BaseMessage equality, so a message already in the list is not added
		// twice, but the scroll task is still posted for it.
		if (!((ACT_UCMessagingBase) appContext).items.contains(message)) {

			((ACT_UCMessagingBase) appContext).items.add(message);
		}
		((ACT_UCMessagingBase) appContext).runOnUiThread(new ScrollToBottomTask(message));
	}

	/**
	 * Called by loadMessages after its immediate setSelection, and posted on the activity's
	 * handler rather than run at once.
	 */
	public static void scrollToBottom() {

		((ACT_UCMessagingBase) appContext).handler.postDelayed(new ScrollToLastRunnable(),
				300);
	}
	
}
