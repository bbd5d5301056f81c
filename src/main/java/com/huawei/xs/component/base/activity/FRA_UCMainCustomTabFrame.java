/*
 * Main tab frame that also manages a call area above the tabs. It slides the call area in and out
 * with 200 ms animations and keeps it and the keypad tab icon in step with the selected tab. A tap
 * on the tab that is already selected, and a click on the call button, are sent out as local
 * broadcasts. Activity results go to the child fragment of the current tab. Two local receivers
 * are registered in loadData and one permission-guarded activity receiver in setListeners;
 * onDestroy unregisters all three. callButton, looked up in initViews, is used in loadData, so
 * initViews must run first.
 */
package com.huawei.xs.component.base.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TabHost;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.widget.base.frame.XSTabFragment;

import java.util.Collection;

public class FRA_UCMainCustomTabFrame extends XSTabFragment implements
		View.OnClickListener, View.OnTouchListener, TabHost.OnTabChangeListener {

	static final String TAG = FRA_UCMainCustomTabFrame.class.getSimpleName();
	/**
	 * 当前是否显示了呼叫区域
	 */
	private boolean callAreaWasShown = false;
	/**
	 * 呼叫区域view
	 */
	private View callArea;
	private ImageButton callButton;
	VIEW_MainTabItem chatTab;
	private VIEW_MainTabItem contactTab;
	private VIEW_MainTabItem keypadTab;
	private VIEW_MainTabItem meetingTab;
	private VIEW_MainTabItem groupTab;

	/**
	 * 用来显示呼叫区域的动画
	 */
	private Animation showAnimation;
	private Animation hideAnimation;

	/**
	 * Registered on the host activity rather than through LocalBroadcastManager, with a sender
	 * permission.
	 */
	private BroadcastReceiver emailJoinReceiver = new EmailJoinReceiver(this);
	private BroadcastReceiver unreadAmountReceiver = new UnreadAmountReceiver(
			this);
	private BroadcastReceiver refreshTabReceiver = new RefreshTabReceiver(this);

	@Override
	protected final void initViews(View rootView, Bundle savedInstanceState) {
		super.initViews(rootView, savedInstanceState);

		callArea = rootView.findViewById(ResourceIds.ll_call_area);
		callButton = (ImageButton) rootView.findViewById(ResourceIds.btn_call);

		setAnimations();
	}

	@Override
	protected final void loadData() {
		super.loadData();

		// Tab touches are used only to detect a re-tap; tab selection itself arrives through
		// onTabChanged.
		callButton.setOnClickListener(this);
		tabHost.setOnTabChangedListener(this);

		// 为了识别tab的点击事件,在这里给所有的tab设置了触摸事件
		for (View view : (Collection<View>) tabViews.values()) {
			view.setOnTouchListener(this);
		}

		// Both local receivers use the same context they are unregistered with in onDestroy.
		LocalBroadcastManager.getInstance(context).registerReceiver(
				unreadAmountReceiver,
				new IntentFilter(
						"com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED"));

		LocalBroadcastManager.getInstance(context).registerReceiver(
				refreshTabReceiver,
				new IntentFilter(
						"com.huawei.unico.modules.main.REFRESH_TAB_BY_LANGUAGE_CHANGE"));
	}

	@Override
	protected final void setListeners() {
		super.setListeners();

		// Each field is null when tabViews is null or has no view under that tag;
		// setKeypadIconDown and setKeypadIconUp check for this.
		chatTab = (VIEW_MainTabItem) (tabViews == null ? null
				: (View) tabViews.get("CHAT_TAB_ID"));
		contactTab = (VIEW_MainTabItem) (tabViews == null ? null
				: (View) tabViews.get("CONTACT_TAB_ID"));
		keypadTab = (VIEW_MainTabItem) (tabViews == null ? null
				: (View) tabViews.get("KEYPAD_TAB_ID"));
		meetingTab = (VIEW_MainTabItem) (tabViews == null ? null
				: (View) tabViews.get("MEETING_TAB_ID"));
		groupTab =  (VIEW_MainTabItem) (tabViews == null ? null
				: (View) tabViews.get("GROUP_TAB_ID"));

		// A logged-in session with a non-empty server address opens on tab index 3, the fourth
		// tab.
		if (LoginApi.isLoggedIn()
				&& !TextUtils.isEmpty(SessionInfo.getInstance()
						.getServerAddress())) {
			tabHost.setCurrentTab(3);
		}

		// Only senders holding the plugin permission can deliver EMAIL_AUTO_CONF to this receiver.
		getActivity().registerReceiver(emailJoinReceiver,
				new IntentFilter("EMAIL_AUTO_CONF"),
				"com.huawei.unico.permission.PLUGIN_CHANGE", null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The child fragment is looked up by the current tab's tag; the result is dropped when
		// none is found.
		String currentTabTag = tabHost.getCurrentTabTag();
		Fragment currentFragment = this.getChildFragmentManager()
				.findFragmentByTag(currentTabTag);

		if (currentFragment != null) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * 显示呼叫区域
	 */
	public final void showCallArea() {
		callArea.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏呼叫区域
	 */
	public final void hideCallArea() {
		callArea.setVisibility(View.GONE);
	}

	/**
	 * 显示呼叫区域和动画
	 */
	public final void showCallAreaWithAnimation() {
		// Checking visibility first stops the animation restarting, and callAreaWasShown flipping,
		// when it is already shown.
		if (!isCallAreaVisible()) {
			callArea.startAnimation(showAnimation);
			callArea.setVisibility(View.VISIBLE);

			callAreaWasShown = true;
		}
	}

	/**
	 * 隐藏呼叫区域和动画
	 */
	public final void hideCallAreaWithAnimation() {
		if (isCallAreaVisible()) {
			callArea.startAnimation(hideAnimation);
			callArea.setVisibility(View.GONE);

			callAreaWasShown = false;
		}
	}

	private boolean isCallAreaVisible() {
		return callArea != null && callArea.getVisibility() == View.VISIBLE;
	}

	private void setAnimations() {
		// Offsets are fractions of the view's own height. Show moves from 1.0 (one height below)
		// to 0, and hide moves from 0 to 1.0.
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setDuration(200);

		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		hideAnimation.setDuration(200);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Leaving the keypad tab hides a visible call area, and returning to the keypad tab brings
		// it back only if it was visible when the keypad tab was left.
		if ("KEYPAD_TAB_ID".equals(tabId)) {
			// 拨号盘tab处于显示当前页面的状态
			setKeypadIconDown();
			// 之前显示过呼叫区域时,用动画重新显示
			if (callAreaWasShown ) {
				showCallAreaWithAnimation();
			}
		} else {
			// 拨号盘tab处于非显示当前页面状态
			if (isCallAreaVisible()) {
				hideCallAreaWithAnimation();
				// hideCallAreaWithAnimation has just cleared the flag, so it is set again. Trace:
				// the area is visible on the keypad tab, chat is selected, the area hides and the
				// flag stays true; back on the keypad tab, it slides in again.
				callAreaWasShown = true;
			}
			setKeypadIconUp();
		}
	}

	/**
	 * 拨号盘tab点击图标投影
	 */
	public final void setKeypadIconDown() {
		if (keypadTab != null) {
			keypadTab.setIcon(DrawableResourceIds.main_selector_006_tab_keyboard_down);
		}
	}

	/**
	 * 拨号盘tab点击图标不投影
	 */
	public final void setKeypadIconUp() {
		if (keypadTab != null) {
			keypadTab.setIcon(DrawableResourceIds.main_selector_005_tab_keyboard_up);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// On ACTION_DOWN the tapped tab's tag is compared with the tag of the tab widget child at
		// the current index. A match means the already selected tab was tapped again, and it is
		// broadcast with tab_tag.
		String clickedTag = (String) view.getTag();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int currentIndex = tabHost.getCurrentTab();
			View currentView = tabWidget.getChildAt(currentIndex);
			if (currentView.getTag().toString().equals(clickedTag)) {
				Intent intent = new Intent();
				intent.setAction("com.huawei.unico.FrameConstants.EVENT_TAB_CLICK");
				intent.putExtra("tab_tag", clickedTag);
				LocalBroadcastManager.getInstance(this.getActivity())
						.sendBroadcast(intent);
			}
		}

		// Returning false leaves the touch unconsumed, so the tab still handles it and selection
		// works as usual.
		return false;
	}

	@Override
	public void onClick(View v) {
		// The click only sends the context-button broadcast; calls are handled wherever that
		// broadcast is received.
		if (v.getId() == ResourceIds.btn_call) {
			LogHelper.logDebug(TAG, "点击了'呼叫按钮'");
			Intent intent = new Intent();
			intent.setAction("com.huawei.unico.FrameConstants.EVENT_CONTEXT_BUTTON_CLICK");
			LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(
					intent);

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// This pairs with the registrations in loadData and setListeners. emailJoinReceiver must
		// be removed from the same activity it was registered on.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				unreadAmountReceiver);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				refreshTabReceiver);
		getActivity().unregisterReceiver(emailJoinReceiver);
	}
}
