/*
 * Android screen where the user types a group name, summary and announcement before creating a
 * group. initViews binds the widgets, initListeners attaches watchers and click and focus handlers
 * to them, and initData sets the title and registers the "group.CreateGroup" handlers and group
 * broadcast events. initViews must run before initListeners, because initListeners dereferences
 * the views it binds. While the request runs, a wait dialog with a 30-second timeout is shown, and
 * updateWaitDialog records the outcome and dismisses it. onDestroy undoes the router and broadcast
 * registrations.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.group.pubgroup.CreateGroupWithMemberAction;
import com.huawei.xs.component.group.pubgroup.ExitGroupResultParser;
import com.huawei.xs.component.group.pubgroup.GroupBroadcastRegistry;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.List;

public class ACT_UCCreateGroup extends ACT_Base {
	final String TAG = ACT_UCCreateGroup.class.getSimpleName();
	private XSPTitlebarView titleBar;

	EditText groupNameEdit;
	EditText groupSummaryEdit;
	EditText groupAnnounceEdit;
	TextView nameContentText;
	TextView nameFlagText;
	TextView nameRemainderText;
	TextView summaryContentText;
	TextView summaryFlagText;
	TextView summaryRemainderText;
	TextView announceContentText;
	TextView announceFlagText;
	TextView announceRemainderText;

	private LinearLayout line1Layout;// 群名称Layout
	private LinearLayout line2Layout;// 群简介Layout

	private LinearLayout line3Layout;// 群公告Layout

	// 群名称内容Layout
	RelativeLayout nameLayout;

	// 群简介内容Layout
	RelativeLayout summaryLayout;

	// 群公告内容Layout
	RelativeLayout announceLayout;

	/**
	 * Context that the wait dialog is constructed with in showCreatingDialog.
	 */
	Activity hostActivity;
	XSWWaitDialog waitDialog;

	List memberList;
	RemoteInvoker createGroupTask;
	private final int requestCodeContacts = 42;
	private final int maxNameLength = 85;
	private final int maxSummaryLength = 85;
	private GroupBroadcastRegistry groupManager = GroupBroadcastRegistry.getInstance();
	ActivityRouter activityManager;

	/**
	 * These callback objects are built during construction, each holding this activity, so the
	 * dialog and router can reach back into its fields.
	 */
	TimeOutListener groupService = new CreateGroupPoorNetworkCallback(this);

	DialogInterface.OnCancelListener cancelListener = new CreateGroupCancelListener(this);

	ActivityHandler createGroupCallback = new CreateGroupSelectCallback(this);

	ActivityHandler selectContactsCallback = new CreateGroupVerifyCallback(this);

	// Lazily creates the wait dialog and shows it with the "creating group" message and a 30 s timeout.
	static void showCreatingDialog(ACT_UCCreateGroup group, int mode) {
		// The dialog is reused across calls, so the timeout and cancel listeners are attached only
		// once, when it is first created.
		if (group.waitDialog == null) {
			group.waitDialog = new XSWWaitDialog(group.hostActivity);
			group.waitDialog.setTimeOutListener(group.groupService);
			group.waitDialog.setOnCancelListener(group.cancelListener);
		}
		group.waitDialog.setMessage(ComponentResourceIds.str_group_action_creating_group_002_024);
		// Resets the state first, so a dialog previously marked failed or finished shows as in
		// progress again.
		group.waitDialog.setState(0);
		group.waitDialog.setTimeout(30000, 0);
		group.waitDialog.show();
	}

	@Override
	protected final void initViews() {
		setContentView(LayoutResources.group_activity_001_create_group);
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
		groupNameEdit = (EditText) findViewById(ResourceIds.edit_group_name);
		groupSummaryEdit = (EditText) findViewById(ResourceIds.edit_group_summary);
		groupAnnounceEdit = (EditText) findViewById(ResourceIds.edit_group_announcement);
		nameContentText = (TextView) findViewById(ResourceIds.txt_name_content);
		nameFlagText = (TextView) findViewById(ResourceIds.txt_name_flag);
		summaryContentText = (TextView) findViewById(ResourceIds.txt_summary_content);
		summaryFlagText = (TextView) findViewById(ResourceIds.txt_summary_flag);
		announceContentText = (TextView) findViewById(ResourceIds.txt_announce_content);
		announceFlagText = (TextView) findViewById(ResourceIds.txt_an_flag);
		nameRemainderText = (TextView) findViewById(ResourceIds.txt_name_remainder);
		summaryRemainderText = (TextView) findViewById(ResourceIds.txt_summary_remainder);
		announceRemainderText = (TextView) findViewById(ResourceIds.txt_announce_remainder);
		line1Layout = (LinearLayout) findViewById(ResourceIds.lin1);
		line2Layout = (LinearLayout) findViewById(ResourceIds.lin2);
		line3Layout = (LinearLayout) findViewById(ResourceIds.lin3);
		nameLayout = (RelativeLayout) findViewById(ResourceIds.txt_name_layout);
		summaryLayout = (RelativeLayout) findViewById(ResourceIds.txt_summary_layout);
		announceLayout = (RelativeLayout) findViewById(ResourceIds.txt_announce_layout);
	}

	@Override
	protected final void initListeners() {
		// Must run before any handler below can start a create request through createGroupTask.
		createGroupTask = RemoteInvoker.getInstance(activity);
		titleBar.setOnTitleBarClickEvent(new CreateGroupActionListener(this));
		// The name field gets its own remaining-characters watcher. The summary and announcement
		// fields get separate watchers below.
		groupNameEdit.addTextChangedListener(new RemainingCharsWatcher(this));
		groupNameEdit.setOnFocusChangeListener(new CreateGroupNameFocusListener(this));
		// Tapping anywhere on a row layout is handled for its field, not only taps on the EditText
		// itself.
		line1Layout.setOnClickListener(new CreateGroupNameClickListener(this));
		groupSummaryEdit.setOnFocusChangeListener(new CreateGroupSummaryFocusListener(this));
		groupSummaryEdit.addTextChangedListener(new CreateGroupSummaryTextWatcher(this));
		line2Layout.setOnClickListener(new CreateGroupSummaryClickListener(this));
		groupAnnounceEdit.setOnFocusChangeListener(new CreateGroupNoticeFocusListener(this));
		groupAnnounceEdit.addTextChangedListener(new CreateGroupNoticeTextWatcher(this));
		line3Layout.setOnClickListener(new CreateGroupFocusListener(
				this));

	}

	@Override
	protected final void initData() {

		titleBar.setTitle(getString(ComponentResourceIds.str_group_page_title_base_info_001_003));

		activityManager = ActivityRouter.getInstance();
		// The unpacker and the result parser are registered under the same key
		// "group.CreateGroup".
		UnpackerRegistry.getInstance().register("group.CreateGroup", new CreateGroupWithMemberAction());
		IntentResultDispatcher.getInstance().register("group.CreateGroup",
				new ExitGroupResultParser());
		// Paired with unregisterCreateGroupEvents in onDestroy against the same Application
		// object.
		groupManager.registerCreateGroupEvents(getApplication());

	}

	@Override
	protected void onDestroy() {
		// Dismisses any showing wait dialog before teardown, so it does not outlive the activity's
		// window.
		updateWaitDialog(0);
		// Removes from the router the contact picker activity, loaded by its class name, and
		// ACT_UCIdentityVerify.
		activityManager.unregister(ActivityNavigator
				.<Activity> loadActivityClass("com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts"));
		activityManager.unregister(ACT_UCIdentityVerify.class);
		groupManager.unregisterCreateGroupEvents(getApplication());
		super.onDestroy();
	}

	/**
	 * A state of -1 marks the dialog failed. Any other value is passed to setState, so
	 * updateWaitDialog(-1) calls setFailed and then dismisses. If no dialog was ever created, the
	 * call does nothing.
	 */
	final void updateWaitDialog(int state) {
		if (waitDialog != null) {
			if (state == -1) {
				waitDialog.setFailed();
			} else {
				waitDialog.setState(state);
			}
			// Guards dismiss so a dialog that is already hidden is not dismissed again.
			if (waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
		}
	}

}
