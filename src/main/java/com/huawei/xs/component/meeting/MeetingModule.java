/*
 * App-wide meeting module. On app creation it stores the Application, initializes the meeting API,
 * registers a local receiver for Uportal status changes, and sets up MeetingActionManager's
 * modify-meeting handlers and receiver. On termination it unregisters both receivers.
 */
package com.huawei.xs.component.meeting;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.xs.component.meeting.action.MeetingActionManager;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public final class MeetingModule implements AppLifecycleListener {
	private final String logTag = "APP_Meeting";
	private BroadcastReceiver statusReceiver;
	private MeetingActionManager manager;
	Application application;

	/**
	 * The constructor is package-private, so code outside the package reaches the one instance
	 * through getInstance.
	 */
	MeetingModule() {
		manager = MeetingActionManager.getInstance();
		statusReceiver = new MeetingStatusReceiver(this);
	}

	public static MeetingModule getInstance() {
		return MeetingAppHolder.instance;
	}

	@Override
	public final void onAppCreate(Application app) {
		LogHelper.logDebug(logTag, "APP_Meeting onCreate");
		// application is assigned before the receiver is registered, because MeetingStatusReceiver
		// reads it when a broadcast arrives.
		this.application = app;
		MeetingBaseApi.initialize(app);
		LocalBroadcastManager.getInstance(app).registerReceiver(statusReceiver,
				new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
		manager.registerModifyMeetingHandlers();
		manager.registerModifyMeetingReceiver(app);
	}

	@Override
	public final void onAppTerminate(Application app) {
		LocalBroadcastManager.getInstance(app).unregisterReceiver(
				statusReceiver);
		manager.unregisterModifyMeetingReceiver(app);
	}
}
