/*
 * Starts outgoing calls after checking the number, any existing session, the network, the SIM and
 * the login. Depending on the result it opens the call screen at once, shows a connection-error
 * dialog, or shows a dialog whose retry button continues the launch. Both launch methods store the
 * context, entity and contact in static fields that startCallActivity and the dialog listeners
 * read later, so a launch method must run first. The stored context is cast to Activity to show
 * dialogs and to finish it, so callers must pass an Activity.
 */
package com.huawei.xs.component.call.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.core.NetworkUtils;
import com.huawei.xs.component.call.activity.ACT_CallVideoCall;
import com.huawei.xs.component.call.qos.CallDialogs;
import com.huawei.xs.component.call.qos.DialogCallback;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.widget.base.util.PhoneUtil;
import com.huawei.xs.widget.base.util.StepTables;
import com.huawei.xs.widget.call.util.CallHelper;

public final class CallLauncher {
	
	private static String logTag = "BIZ_StartCallActivity";
	
	/**
	 * Shared dialog callbacks: cancel finishes the stored activity, retry calls startCallActivity.
	 */
	private static DialogCallback cancelListener = new LaunchCancelListener();
	
	private static DialogCallback retryListener = new LaunchRetryListener(); 
	
	/**
	 * Package-visible so LaunchCancelListener can finish it; each launch that passes the number
	 * checks overwrites it.
	 */
	static Context appContext;
	
	private static CallEntity pendingEntity;
	
	private static UcContact pendingContact;
	
	public static void launchCall(Context context, CallEntity entity )
	{
		if (null == entity || null == context) {
			LogHelper.logDebug(logTag, "startCallActivity null == entity || null == context");
			return;
		}
		
		// 号码为空或格式不对时不发起呼叫
		if (TextUtils.isEmpty(entity.getPeerNumber())&&entity.getCallType() != 103) {
			StepTables.recordCallAttempt();
			return;
		}
		if(103 != entity.getCallType()){
			String peerNumber = entity.getPeerNumber();
			if(peerNumber.startsWith("-")){
				StepTables.recordCallAttempt();
				return;
			}
			
		}
		
		// State is saved before the active-session check, so a launch refused for an existing call
		// still replaces the earlier entity and clears the contact.
		appContext = context;
		pendingEntity = entity;
		pendingContact = null;
		if (hasActiveSession()) {
			return;
		}
		
		// getNetworkType yields 4 when no network is available; type 1 goes to handleWifiAccess,
		// which needs only a login, not a SIM.
		int networkType = getNetworkType();
		if (networkType == 1) {
			
			handleWifiAccess();
			return;
		}

		boolean isSimReady = PhoneUtil.isSimReady(context);
		if (!isSimReady) {
			LogHelper.logDebug(logTag, "launchCall: no wif no SIM card and lost connection to ims server");
			StepTables.recordCallAttempt();
			showNoNetworkDialog();
			return;
		}

		// Example: type 4 with a SIM ready gives hasNetWork false, skips the login check and
		// reaches the no-network dialog below.
		boolean hasNetWork = 4 != networkType;
		boolean isLogined = LoginApi.isLoggedIn();
		if (hasNetWork && !isLogined) {
			LogHelper.logDebug(logTag, "launchCall: ps access but lost connection to ims server, next step try vocie");
			StepTables.recordCallAttempt();
			showDisconnectedDialog();
			return;
		}
		
		if (!hasNetWork) {
			LogHelper.logDebug(logTag, "launchCall: no internet access with SIM card next step try voice");
			StepTables.recordCallAttempt();
			showNoNetworkDialog();
			return;
		}

		// 如果是视频电话或者音频电话,并且没有wifi
		if (entity.getCallType() == 102
				|| entity.getCallType() == 101) {
			showRetryDialog();
			
		} else if (entity.getCallType() == 103) {
			startCallActivity();			
		}
	}
	
	/**
	 * Same checks as launchCall, but keeps the contact so that startCallActivity passes it on as
	 * the custom_contact extra.
	 */
	public static void launchCallWithContact(Context context, CallEntity entity, UcContact contact){
		if (null == entity || null == context) {
			LogHelper.logDebug(logTag, "startCallActivity null == entity || null == context");
			return;
		}
		
		// 号码为空或格式不对时不发起呼叫
		if (entity.getCallType() != 103 && (TextUtils.isEmpty(entity.getPeerNumber())||entity.getPeerNumber().startsWith("-"))) {
			StepTables.recordCallAttempt();
			return;
		}

		appContext = context;
		pendingEntity = entity;
		pendingContact = contact;
		// 已经有一个会话在进行中的话，不打电话了
		if (hasActiveSession()) {
			return;
		}

		// 首先检查网络
		int networkType = getNetworkType();
		if (networkType == 1) {
			
			handleWifiAccess();
			return;
		}

		// 检查是否有SIM卡
		boolean isSimReady = PhoneUtil.isSimReady(context);
		if (!isSimReady) {
			LogHelper.logDebug(logTag, "launchCall: no wif no SIM card and lost connection to ims server");
			StepTables.recordCallAttempt();
			showNoNetworkDialog();
			return;
		}

		// 检查网络连接和服务器连接
		boolean hasNetWork = 4 != networkType;
		boolean isLogined = LoginApi.isLoggedIn();
		if (hasNetWork && !isLogined) {
			LogHelper.logDebug(logTag, "launchCall: ps access but lost connection to ims server, next step try vocie");
			StepTables.recordCallAttempt();
			showDisconnectedDialog();
			return;
		}
		
		if (!hasNetWork) {
			LogHelper.logDebug(logTag, "launchCall: no internet access with SIM card next step try voice");
			StepTables.recordCallAttempt();
			showNoNetworkDialog();
			return;
		}

		// 如果是视频电话或者音频电话,并且没有wifi
		if (entity.getCallType() == 102
				|| entity.getCallType() == 101) {
			showRetryDialog();
			
		} else if (entity.getCallType() == 103) {
			startCallActivity();
		}
		
	
	}
	
	private static int getNetworkType() {
		return NetworkUtils.isNetworkAvailable2(appContext)
				? NetworkUtils.getNetworkType(appContext)
				: 4;
	}

	public static boolean hasActiveSession() {
		return null != CallHelper.findActiveCall();
	}

	/**
	 * Being logged in is enough to start; otherwise both SIM outcomes record an attempt and show
	 * the same connection-error dialog, differing only in the log line.
	 */
	private static void handleWifiAccess() {
		LogHelper.logDebug(logTag, "launch call handleWifiAccess Enter: ");
		//检查是否ims连接
		boolean isLogined = LoginApi.isLoggedIn();
		if (isLogined) {
			startCallActivity();
			return;
		} 

		
		boolean isSimReady = PhoneUtil.isSimReady(appContext);
		
		if (isSimReady) {
			LogHelper.logDebug(logTag, "launchCall handleWifiAccess: disconnect to ims server and next step:try voice call");
			StepTables.recordCallAttempt();
		} else {
			LogHelper.logDebug(logTag, "launch call handleWifiAccess: disconnect to ims server and no sim card");
			StepTables.recordCallAttempt();
		}

		showDisconnectedDialog();
	}
	
	/**
	 * Type 102 hands the entity and contact to ACT_CallVideoCall. Other types place the call here
	 * through CallStateHelper.createSession before opening the incoming-call screen, and they
	 * clear the stored contact.
	 */
	static void startCallActivity() {
		StepTables.recordCallAttempt();
		
		Intent intent = new Intent();
		
		if (pendingEntity.getCallType() == 102) {
			CallHelper.adjustVideoRotation(appContext, CallApi.getCameraCount());
			
			intent.putExtra("INTENT_PARAM_CALL_ENTITY",
					pendingEntity);
			if (pendingContact != null) {
				intent.putExtra("custom_contact", pendingContact);
			}
			intent.setClass(appContext, ACT_CallVideoCall.class);
		} else {
			if(pendingContact != null){
				intent.setAction("com.huawei.unico.modules.call.ACTION_CALL_INCOMING");
				intent.putExtra("custom_contact", pendingContact);
				CallStateHelper.createSession(pendingEntity);
				pendingContact = null;
			}else{
				intent.setAction("com.huawei.unico.modules.call.ACTION_CALL_INCOMING");
				CallStateHelper.createSession(pendingEntity);
			}
		}
		// Finishing the launching screen after the call screen starts is why appContext must be an
		// Activity.
		if(null != appContext){
			appContext.startActivity(intent);
			((Activity)appContext).finish();
		}
	}
	
	/**
	 * The no-network and disconnected cases show the same connection-error dialog.
	 */
	private static void showNoNetworkDialog() {
		CallDialogs.showConnectionError((Activity)appContext);
	}
	
	private static void showDisconnectedDialog() {
		CallDialogs.showConnectionError((Activity)appContext);
	}

	private static void showRetryDialog() {	
		CallDialogs.showNonWifiDialog((Activity)appContext, cancelListener, retryListener);
	}


}
