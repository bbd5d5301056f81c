/*
 * Sets up and tears down the messaging component for the application lifecycle. One instance,
 * reached through getInstance, owns the handler, the pendingFiles queue, notifyDelay and the
 * broadcast receivers. The receivers and MessagingHandler share this state through package-private
 * fields. onAppCreate stores the Application they use, initialises the messaging API and the image
 * loader, and only then registers the receivers with LocalBroadcastManager; onAppTerminate
 * unregisters all four.
 */
package com.huawei.xs.component.messaging;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;

public final class MessagingApp implements AppLifecycleListener {
	private final String tag = "APP_Messaging";

	private final int timeout = 55 * 1000;
	/**
	 * Queue of FileMessage objects that FileRejectTask reads and trims one at a time; it is a raw
	 * LinkedList, so entries are cast when taken.
	 */
	final LinkedList pendingFiles;

	/**
	 * Delay in ms before the notification ring; ImsStatusReceiver sets it to 3000 on status 2, and
	 * MessagingHandler sets it to 0.
	 */
	int notifyDelay = 3000;

	private BroadcastReceiver messageReceiver;
	private BroadcastReceiver groupDeletedReceiver;
	private Runnable fileRejectTask;
	private BroadcastReceiver imsStatusReceiver;
	BroadcastReceiver inviteReceiver;

	Application application;
	Handler handler;

	/**
	 * The holder class loads on the first call, so the instance is created then, once.
	 */
	public static MessagingApp getInstance() {
		return AppHolder.instance;
	}

	/**
	 * The byte parameter only gives AppHolder a constructor it can call while the no-argument one
	 * stays private.
	 */
	MessagingApp(final byte ignored) {
		this();
	}

	/**
	 * Each helper gets this instance to reach the shared fields, and nothing is registered yet;
	 * MessagingHandler binds to the looper of the thread that first calls getInstance.
	 */
	private MessagingApp() {
		pendingFiles = new LinkedList();
		messageReceiver = new IncomingMessageReceiver(this);
		groupDeletedReceiver = new GroupDeletedReceiver(this);
		fileRejectTask = new FileRejectTask(this);
		imsStatusReceiver = new ImsStatusReceiver(this);
		inviteReceiver = new InviteReceiver(this);
		handler = new MessagingHandler(this);
	}

	@Override
	public final void onAppCreate(final Application application) {
		LogHelper.logDebug(tag, " onCreate");

		// Stored first, because IncomingMessageReceiver and MessagingHandler read application when
		// events arrive.
		this.application = application;

		// init messaging api.
		MessagingApi.init(application);

		// Image loader: thread priority 3, one cached size per image in memory, MD5-hashed disk
		// file names, newest requests served first, and debug logs on.
		final ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(application).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).writeDebugLogs().build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);

		// Config ids and values go straight to MessagingApi; 216 is set only after uncompleted
		// messages are opened.
		MessagingApi.setConfig(222, Integer.MAX_VALUE, "1");
		MessagingApi.setConfig(200, 0, "0");
		MessagingApi.setConfig(203, 0, "0");
		MessagingApi.setConfig(217, 0, "1");

		// open uncompleted messages.
		MessagingApi.openUncompletedMessages();

		MessagingApi.setConfig(216, Integer.MAX_VALUE, "0");

		// Registered with the local broadcast manager only, so the receivers see broadcasts sent
		// inside this process, not system-wide ones.
		LocalBroadcastManager.getInstance(application).registerReceiver(imsStatusReceiver,
				new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
		LocalBroadcastManager.getInstance(application).registerReceiver(groupDeletedReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_DELETED"));
		LocalBroadcastManager.getInstance(application).registerReceiver(messageReceiver,
				new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
		// One invite receiver covers all four group and contact events below, with the same ring
		// behaviour.
		final IntentFilter filter = new IntentFilter();
		filter.addAction("EVENT_PUBGROUP_INVITE_INCOMING");
		filter.addAction("EVENT_PUBGROUP_MEMBER_DELETED");
		filter.addAction("EVENT_PUBGROUP_GROUP_DISMISSED");
		filter.addAction("EVENT_EAB_BE_ADDED_CONTACT");
		LocalBroadcastManager.getInstance(application).registerReceiver(inviteReceiver, filter);
	}

	/**
	 * Unregisters the four receivers; pending handler messages and the pendingFiles queue are left
	 * as they are.
	 */
	@Override
	public final void onAppTerminate(final Application application) {
		LocalBroadcastManager.getInstance(application).unregisterReceiver(groupDeletedReceiver);
		LocalBroadcastManager.getInstance(application).unregisterReceiver(messageReceiver);
		LocalBroadcastManager.getInstance(application).unregisterReceiver(inviteReceiver);
		LocalBroadcastManager.getInstance(application).unregisterReceiver(imsStatusReceiver);
	}

}
