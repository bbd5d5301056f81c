/*
 * Sets up the call feature when the app starts and tears it down when it ends, through one shared
 * instance that CallComponentHolder creates lazily. onAppCreate initializes the audio, video, call
 * and conference libraries, applies call settings, registers the local broadcast receivers, sets
 * the status text ids used by XSWCallStatusTextView and registers the hold manager. onAppTerminate
 * unregisters those receivers and the hold manager. The application field set in onAppCreate is
 * shared with CallStatusReceiver, which reads it when a status broadcast arrives, so onAppCreate
 * must run before that receiver gets any broadcast. registerDialTab is separate and adds the
 * keypad tab to the main tab frame.
 */
package com.huawei.xs.component.call;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.media.AudioSetup;
import com.huawei.rcs.media.VideoSetup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.VIEW_MainTabItem;
import com.huawei.xs.component.call.activity.CTDCallResultReceiver;
import com.huawei.xs.component.call.activity.CallNotifyRecevier;
import com.huawei.xs.component.call.activity.FRA_UCMainCall;
import com.huawei.xs.component.call.biz.CallIncomingReceiver;
import com.huawei.xs.component.call.hold.CallHoldManager;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.call.XSWCallStatusTextView;

// NOTE: 用于call相关的初始化及功能入口

/**
 * Singleton entry point for call initialization, created lazily through
 * {@link CallComponentHolder}.
 */
public final class CallComponent implements AppLifecycleListener {
		
	private final String logTag = "APP_Call";
	
	public static boolean pushEnabled = false;
    
    /**
     * Package-private and null until onAppCreate runs; CallStatusReceiver reads it to look up the
     * call sound setting.
     */
    Application application;
    
    private CallNotifyRecevier callNotifyReceiver;
    /**
     * Built when the singleton is constructed, with a back-reference to it, but registered only in
     * onAppCreate, after application has been assigned.
     */
    private BroadcastReceiver uportalStatusReceiver = new CallStatusReceiver(this);
    
    private CallIncomingReceiver incomingCallReceiver;
	
    private CTDCallResultReceiver ctdCallResultReceiver;
    
    /**
     * Package-private, so the single instance comes from CallComponentHolder rather than from
     * outside callers.
     */
    CallComponent(){}
    
    /**
     * The holder's static field is set when the holder class first loads, which the JVM does once
     * and thread-safely, so every call returns the same object.
     */
    public static CallComponent getInstance() {
        return CallComponentHolder.instance;
    }
    
    @Override
    public void onAppCreate(Application application) {
    	LogHelper.logDebug(logTag, "APP_Call onCreate");
    	
    	this.application = application;
    	
    	// Library setup runs before any CallApi configuration and before any receiver is
    	// registered, so receivers registered below find these already initialized.
    	AudioSetup.initAudio(application);
        VideoSetup.initVideo();
        CallApi.initialize(application);
        CallManager.init(application);
        ConferenceApi.load(application);
        
        // disable system call log
        CallApi.setCustomCfg("UseSysCallLog", "no");

        CallApi.setConfig(56, 65535, "0");

        //呼叫类
		callNotifyReceiver = new CallNotifyRecevier();
        // The same receiver instance is registered once for each action, so it gets both
        // invitation and status-change broadcasts.
        LocalBroadcastManager.getInstance(application).registerReceiver(callNotifyReceiver,
                new IntentFilter("com.huawei.rcs.call.INVITATION"));
        LocalBroadcastManager.getInstance(application).registerReceiver(callNotifyReceiver,
                new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        
        //UPORTAL共用
        LocalBroadcastManager.getInstance(application).registerReceiver(uportalStatusReceiver ,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
        
        incomingCallReceiver = new CallIncomingReceiver();
        // Also listens for the invitation action, so each invitation broadcast reaches both this
        // receiver and callNotifyReceiver.
        LocalBroadcastManager.getInstance(application).registerReceiver(incomingCallReceiver,
                new IntentFilter("com.huawei.rcs.call.INVITATION"));
        
        ctdCallResultReceiver = new CTDCallResultReceiver();
        LocalBroadcastManager.getInstance(application).registerReceiver(ctdCallResultReceiver, 
                new IntentFilter("com.huawei.rcs.uportal.CTDCALL_RESULT"));
        
        // 呼叫状态
        XSWCallStatusTextView.setCallOutgoginTextId(ComponentResourceIds.str_call_status_calling_004_001);
        XSWCallStatusTextView.setIncomingVideoCallTextId(ComponentResourceIds.str_call_status_video_incoming_004_003);
        XSWCallStatusTextView.setIncomingAudioCallTextId(ComponentResourceIds.str_call_status_audio_incoming_004_002);        
        // Alerting and outgoing calls show the same calling text.
        XSWCallStatusTextView.setCallAlertTextId(ComponentResourceIds.str_call_status_calling_004_001);
        XSWCallStatusTextView.setCallTalkingTextId(ComponentResourceIds.str_call_status_talking_004_010);
        XSWCallStatusTextView.setCallHoldTextId(ComponentResourceIds.str_call_status_holding_004_011);
        XSWCallStatusTextView.setCallHeldTextId(ComponentResourceIds.str_call_status_helding_004_012);
        XSWCallStatusTextView.setCallIdleTextId(ComponentResourceIds.str_call_status_idle_004_007);
        
        CallHoldManager.getInstance();
        CallHoldManager.registerHandlers();
        
        //呼叫保持电话的注册
        CallHoldManager.getInstance().register(application);
        
    }
    
	@Override
	public void onAppTerminate(Application application) {
		LogHelper.logDebug(logTag, "APP_Call onTerminate");
		
		// Mirrors the hold manager registration made at the end of onAppCreate.
		CallHoldManager.getInstance().unregister(application);

		//呼叫，呼叫通知的注销
        LocalBroadcastManager.getInstance(application).unregisterReceiver(callNotifyReceiver);
        LocalBroadcastManager.getInstance(application).unregisterReceiver(callNotifyReceiver);
        
        //UPORTAL共用
        LocalBroadcastManager.getInstance(application).unregisterReceiver(uportalStatusReceiver);
        
        LocalBroadcastManager.getInstance(application).unregisterReceiver(ctdCallResultReceiver);
        
        LocalBroadcastManager.getInstance(application).unregisterReceiver(incomingCallReceiver);
	}
	
	/**
	 * Needs AppBase's tabFrame to exist. The string KEYPAD_TAB_ID is used both as the tab id and
	 * as the id given to the tab item view, and FRA_UCMainCall is passed as the tab's content
	 * class.
	 */
	public static void registerDialTab(Application application) {
		AppBase appBase = AppBase.getInstance();
		
        appBase.tabFrame.addTab("KEYPAD_TAB_ID", VIEW_MainTabItem.create(application, "KEYPAD_TAB_ID", DrawableResourceIds.main_selector_006_tab_keyboard_down, ComponentResourceIds.str_call_page_title_dial_keyboard_001_001), FRA_UCMainCall.class);
	}
}
