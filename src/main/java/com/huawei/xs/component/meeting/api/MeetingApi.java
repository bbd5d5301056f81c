/*
 * Singleton entry point for meeting queries. listMeeting, loadMoreMeeting and displayMeeting send
 * requests through MeetingManageApi, and the answers arrive later as local broadcasts handled by
 * ListMeetingReceiver and DisplayMeetingReceiver. Those receivers write straight into this
 * object's package-private fields and call the registered listeners. init or initIfNeeded must run
 * before any answer can be received, because it saves the context and registers both receivers;
 * destroy undoes this using the saved context. Static helpers turn a meeting-type string into a
 * numeric code, classify those codes and derive the local account number.
 */
package com.huawei.xs.component.meeting.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingListCondition;
import com.huawei.rcs.meeting.MeetingListResult;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingPartInfo;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.call.service.CallStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 负责查询会议列表，和进入会议
 * 
 */
public final class MeetingApi {

	/**
	 * 获取单个会议详细信息时的状态值
	 */
	public static final int DISPLAY_MEETING_RSP = 2;
	/**
	 * 获取会议列表时的状态值
	 */
	public static final int LIST_MEETING_RSP = 1;
	/**
	 * 获取会议列表或会议详情时发生失败
	 */
	public static final int FAIL = 0;

	/**
	 * 查询总会议个数
	 */
	static final int QUERY_MAX_MEETING_COUNT = 20;

	/**
	 * 会议列表是否还有更多
	 */
	boolean hasNextMeeting;

	/**
	 * 当前页 会议个数
	 */
	int meetingCount;

	/**
	 * 查询到的会议个数
	 */
	int totalMeetingCount;
	/**
	 * listMeetingListener
	 */
	CallStateListener listMeetingListener;
	/**
	 * displayMeetingListener
	 */
	CallStateListener displayMeetingListener;

	/**
	 * 会议信息
	 */
	ArrayList meetingList;

	final String logTag = getClass().getName();

	/**
	 * Maps title+index keys to MeetingPartInfo. Entries are added only by DisplayMeetingReceiver,
	 * and each is removed together with its key in meetingKeys.
	 */
	HashMap meetingCache = new HashMap();

	/**
	 * Keeps the cached keys in recency order. getCachedMeeting moves a hit to the front, and the
	 * receiver evicts from the back once 20 keys are held, so this list and meetingCache must
	 * always change together.
	 */
	LinkedList meetingKeys = new LinkedList();

	/**
	 * Set by init and used by destroy and by the list receiver for grouping; it stays null until
	 * init runs.
	 */
	Context context;
	/**
	 * 单例实例
	 */
	private static MeetingApi instance = null;

	/**
	 * 代表广播接收者是否初始化完毕
	 */
	private boolean receiverInit = false;

	/**
	 * 私有构造方法
	 */
	private MeetingApi() {
	}

	/**
	 * 提供给外界获取实例的方法
	 * @return  MeetingApi
	 */
	public static MeetingApi getInstance() {
		if (instance == null) {
			instance = new MeetingApi();
		}
		return instance;
	}

	/**
	 * 接收查询全部会议的结果
	 */
	private BroadcastReceiver listMeetingReceiver = new ListMeetingReceiver(
	        this);

	/**
	 * 接收查询单个会议结果
	 */
	private BroadcastReceiver displayMeetingReceiver = new DisplayMeetingReceiver(
	        this);

	/**
	 * 注册广播接收者
	 * 
	 * @param context
	 *            上下文
	 */
	public void init(Context context) {
		this.context = context;
		// The flag is set before registering so that initIfNeeded skips a second registration;
		// destroy clears it.
		receiverInit = true;
		LogHelper.logDebug(logTag,
		        "ucMeetingApi--->UCMeetingApi init--isReveiverinit=="
		                + receiverInit);
		LocalBroadcastManager.getInstance(this.context).registerReceiver(
		        listMeetingReceiver,
		        new IntentFilter("com.huawei.rcs.meeting.LIST_MEETING_RSP"));

		LocalBroadcastManager.getInstance(this.context).registerReceiver(
		        displayMeetingReceiver,
		        new IntentFilter("com.huawei.rcs.meeting.DISPLAY_MEETING_RSP"));
	}

	/**
	 * 广播接收者未注册时进行注册
	 * 
	 * @param context
	 */
	public void initIfNeeded(Context context) {
		LogHelper.logDebug(logTag,
		        "ucMeetingApi--->UCMeetingApi isReceiverInit==" + receiverInit);
		if (receiverInit == false) {
			init(context);
		}
	}

	/**
	 * 广播释放，并清除监听器
	 */
	public void destroy() {
		receiverInit = false;
		LogHelper
		        .logDebug(logTag, "ucMeetingApi--->UCMeetingApi destroy  isReveiverinit=="
		                + receiverInit);
		this.listMeetingListener = null;
		this.displayMeetingListener = null;
		// Unregistering uses the context saved by init, so destroy is meant to follow a call to
		// init.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
		        listMeetingReceiver);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
		        displayMeetingReceiver);
	}

	/**
	 * 为会议列表设置查询结果监听器
	 * @param listener
	 *            监听器
	 */
	public void setListMeetingListener(CallStateListener listener) {
		this.listMeetingListener = listener;
	}

	/**
	 * 为加入会议设置查询结果监听器
	 * @param listener
	 *            监听器
	 */
	public void setDisplayMeetingListener(CallStateListener listener) {
		this.displayMeetingListener = listener;
	}

	/**
	 * 清除加入会议的结果监听器
	 */
	public void clearDisplayMeetingListener() {
		displayMeetingListener = null;
	}

	/**
	 * 获取查询到的 会议列表
	 * @return 查询到的会议列表
	 */
	public final ArrayList getMeetingList() {
		return meetingList;
	}

	/**
	 * 重置 会议列表
	 */
	public final void resetMeetingList() {
		hasNextMeeting = false;
		meetingCount = 0;
		totalMeetingCount = 0;
		meetingList = null;
	}

	/**
	 * 通过会议名称和会议ID查询缓存，否则返回null
	 * @param meetingName
	 *            会议名称
	 * @param meetingId
	 *            会议ID
	 * @return 会议信息
	 */
	public final MeetingPartInfo getCachedMeeting(String meetingName,
	        int meetingId) {
		MeetingPartInfo meetingInfo = null;
		String meetingKey = meetingName + meetingId;
		// Only a key still present in meetingKeys counts as a hit. A hit is moved to the front so
		// it is the last to be evicted, and a miss returns null without changing the order.
		if (meetingKeys.remove(meetingKey)) {
			meetingKeys.addFirst(meetingKey);
			meetingInfo = (MeetingPartInfo) this.meetingCache.get(meetingKey);
		}
		return meetingInfo;
	}

	/**
	 * 通过会议名称与会议ID删除指定缓存
	 * @param meetingName
	 *            会议名称
	 * @param meetingId
	 *            会议ID
	 */
	public final void removeCachedMeeting(String meetingName, int meetingId) {
		String meetingKey = meetingName + meetingId;
		// Removing the key first keeps meetingKeys and meetingCache in step.
		if (meetingKeys.remove(meetingKey)) {
			meetingCache.remove(meetingKey);
		}
	}

	/**
	 * 查询会议列表
	 */
	public final void listMeeting() {
		requestMeetings(QUERY_MAX_MEETING_COUNT);
	}

	/**
	 * 加载更多会议
	 */
	public final void loadMoreMeeting() {
		LogHelper.logDebug(logTag, "loadMoreMeeting hasNextMeeting = "
		        + hasNextMeeting);
		// Example: after a page of 20 with more to come, the request sends 40; if there are no
		// more, it repeats the first request with 20.
		int minIndex = QUERY_MAX_MEETING_COUNT;
		if (hasNextMeeting) {
			minIndex += meetingCount;
		}
		requestMeetings(minIndex);
	}

	/**
	 * 判断是否还有更多会议
	 * @return true / false
	 */
	public final boolean hasNextMeeting() {
		return hasNextMeeting;
	}

	/**
	 * Builds one condition and a MeetingListResult around minIndex, then hands it to
	 * MeetingManageApi. The answer comes back through ListMeetingReceiver, not as a return value.
	 */
	private void requestMeetings(int minIndex) {
		MeetingListCondition conditionMeeting = new MeetingListCondition(
		        2, "Destroyed", 1);
		List conditionList = new ArrayList();
		conditionList.add(conditionMeeting);
		MeetingListResult result = new MeetingListResult(
		        3007, true, conditionList, 1,
		        minIndex, true);
		MeetingManageApi.listMeeting(result);
	}

	/**
	 * 构建默认全部会议的参数
	 * @return 查询条件列表
	 */
	public static List buildDefaultMeetingParams() {
		MeetingListCondition conditionMeeting = new MeetingListCondition(
		        2, "Destroyed", 0);

		List conditionList = new ArrayList();
		conditionList.add(conditionMeeting);
		return conditionList;
	}

	/**
	 * 构建带会议类型条件的参数
	 * @param direction
	 *            会议类型
	 * @return 查询条件列表
	 */
	public static List buildMeetingParams(String direction) {
		// Unlike requestMeetings, both builders pass 0 as the third argument of the status
		// condition. This builder also adds a second condition that carries the direction string.
		MeetingListCondition conditionStatus = new MeetingListCondition(
		        2, "Destroyed", 0);
		MeetingListCondition conditionType = new MeetingListCondition(
		        1, direction, 4);

		List conditionList = new ArrayList();
		conditionList.add(conditionStatus);
		conditionList.add(conditionType);
		return conditionList;
	}

	/**
	 * 加入会议
	 * @param meetingName
	 *            会议名称
	 * @param meetingId
	 *            会议ID
	 */
	public final void displayMeeting(String meetingName, int meetingId) {
		LogHelper.logError(logTag, "displayMeeting");
		MeetingManageApi.displayMeeting(meetingName, meetingId);
	}

	/**
	 * 是否为视频会议
	 * @param meetingType
	 *            会议类型
	 * @return true / false
	 */
	public static boolean isVideoType(int meetingType) {
		// Codes follow parseMeetingType. Code 4 is both audio and data, and codes 5 to 7 are both
		// video and data, so these three checks overlap rather than forming exclusive categories.
		return (1 == meetingType)
		        || (2 == meetingType)
		        || (3 == meetingType)
		        || (5 == meetingType)
		        || (6 == meetingType)
		        || (7 == meetingType);
	}

	/**
	 * 是否为语音会议
	 * @param meetingType
	 *            会议类型
	 * @return true / false
	 */
	public static boolean isAudioType(int meetingType) {
		return (0 == meetingType)
		        || (4 == meetingType);
	}

	/**
	 * 是否为数据会议
	 * @param meetingType
	 *            会议类型
	 * @return true / false
	 */
	public static boolean isDataType(int meetingType) {
		return (4 == meetingType)
		        || (5 == meetingType)
		        || (6 == meetingType)
		        || (7 == meetingType);
	}

	/**
	 * 解析会议类型
	 * @param meetingType
	 *            会议类型
	 * @return 会议类型</p> 0:普通语音会议</p> 1:普通视频会议</p> 2:高清视频会议</p> 3:智真会议</p> 4:数据会议</p>
	 *         5:数据视频会议</p> 6:数据高清会议</p> 7:数据智真会议</p>
	 */
	public static int parseMeetingType(String meetingType) {
		Integer type = 0;
		// Null or empty input yields 0.
		if (!TextUtils.isEmpty(meetingType)) {
			// 去掉附带的信息 : (会议主题Sub...:Subject/)
			int mPosition = meetingType.indexOf("Subject/");
			// Text from "Subject/" onward is cut off so words in a subject cannot change the type;
			// a match at position 0 is left as it is.
			if (mPosition > 0) {
				meetingType = meetingType.substring(0, mPosition);
			}

			if (meetingType.contains("Data")) {
				// Telepresence is tested before HDVideo, and HDVideo before Video, because
				// "HDVideo" also contains "Video"; for example, "DataHDVideo" gives 6, not 5.
				if (meetingType.contains("Telepresence")) {
					type = 7;
				}
				else if (meetingType.contains("HDVideo")) {
					type = 6;
				}
				else if (meetingType.contains("Video")) {
					type = 5;
				}
				else {
					type = 4;
				}
			}
			else {
				// Without Data, the same order gives 3, 2 or 1, and a string containing none of
				// these words stays 0.
				if (meetingType.contains("Telepresence")) {
					type = 3;

				}
				else if (meetingType.contains("HDVideo")) {
					type = 2;
				}
				else if (meetingType.contains("Video")) {
					type = 1;
				}
			}
		}
		return type.intValue();
	}

	/**
	 * 返回本地登录的账号
	 * @return 本地登录的账号
	 */
	public static String getLocalAccountNumber() {
		String localAcccountNumber = "";
		String userAccount = UportalApi.getUserAccount();

		String uri = NumberUtils.toUri(userAccount);
		ContactSummary contactSummary = EabApi.getContactSummary(uri);
		// The contact's URI is preferred. The fallback below runs only when no summary is found or
		// its URI is empty.
		if (contactSummary != null) {
			localAcccountNumber = contactSummary.getUri();
		}

		if (TextUtils.isEmpty(localAcccountNumber)) {
			// 未取到contactSummary或uri，则本地登录的账号 = uri中第一个@前的串去除sip:
			int index = uri.indexOf("@");
			if (index >= 0) {
				localAcccountNumber = uri.substring(0, index);
				localAcccountNumber = localAcccountNumber.replace("sip:", "");
			}
		}

		// 最多保留32位
		if (localAcccountNumber.length() > 32) {
			localAcccountNumber = localAcccountNumber.substring(0, 32);
		}

		return localAcccountNumber;
	}
}
