/*
 * Shows five on/off switches for notification preferences and saves each change to the private
 * "setting_config" shared preferences. Every switch carries a string tag, so the single
 * onCheckedChanged callback can tell which switch fired and which preference key to write. The
 * first switch acts as a master: its value, both when the screen opens and when it is toggled,
 * shows or hides the two notification sections. Toggling the master or the call-sound switch also
 * reads the current call-sound state through NotificationSettings and pushes it to the call layer
 * with sendRingState.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.CheckedChangeListener;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.widget.base.util.NotificationSettings;

public class ACT_UCNotify extends ACT_Base implements CheckedChangeListener {
    private XSPTitlebarView titleBar;
	private XSPSwitchItemView smsCallSwitch;
	private XSPSwitchItemView smsSoundSwitch;
	private XSPSwitchItemView smsVibrateSwitch;
	private XSPSwitchItemView callSoundSwitch;
	private XSPSwitchItemView callVibrateSwitch;
	private LinearLayout newNotifyLayout;
	private LinearLayout callNotifyLayout;
	private TextView newNotifyText;
	private TextView callNotifyText;
	
	/**
	 * Opened in initData and used by savePreference, so no switch change may be handled before
	 * initData has run.
	 */
	private SharedPreferences preferences;
    
    @Override
	protected final void initViews() {
		setContentView(SettingLayouts.setting_activity_011_notify);
		
		titleBar = (XSPTitlebarView) findViewById(SettingResourceIds.titlebar_notify);
		
        smsCallSwitch = (XSPSwitchItemView) findViewById(SettingResourceIds.sms_call_notify);
        smsSoundSwitch = (XSPSwitchItemView) findViewById(SettingResourceIds.sms_sound_notify);
        smsVibrateSwitch = (XSPSwitchItemView) findViewById(SettingResourceIds.sms_vibrate_notify);
        callSoundSwitch = (XSPSwitchItemView) findViewById(SettingResourceIds.call_sound_notify);
        callVibrateSwitch = (XSPSwitchItemView) findViewById(SettingResourceIds.call_vibrate_notify);
        
        newNotifyLayout = (LinearLayout) findViewById(SettingResourceIds.ll_new_notify);
        callNotifyLayout = (LinearLayout) findViewById(SettingResourceIds.ll_call_notify);
        newNotifyText = (TextView) findViewById(SettingResourceIds.tv_new_notify);
        callNotifyText = (TextView) findViewById(SettingResourceIds.tv_call_notify);
        
        // These tags are the only way onCheckedChanged tells the switches apart, so a tag renamed
        // here must be renamed in the matching branch there too.
        smsCallSwitch.getSwitchWindow().setTag("sms_call_tag");
        smsSoundSwitch.getSwitchWindow().setTag("sms_sound_tag");
        smsVibrateSwitch.getSwitchWindow().setTag("sms_vibrate_tag");
        callSoundSwitch.getSwitchWindow().setTag("call_sound_tag");
        callVibrateSwitch.getSwitchWindow().setTag("call_vibrate_tag");

	}

	@Override
	protected final void initListeners() {
		titleBar.setOnTitleBarClickEvent(new NotifyCloseListener(this));
		
		// The activity itself is the listener for all five switches, so every change goes to
		// onCheckedChanged.
		smsCallSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(this);
		smsSoundSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(this);
		smsVibrateSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(this);
		callSoundSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(this);
		callVibrateSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(this);
		
	}

	@Override
	protected final void initData() {
	    // Each key below defaults to true when it is absent, so on a first launch every switch
	    // starts switched on.
	    preferences = getSharedPreferences("setting_config", Context.MODE_PRIVATE);
		titleBar.setTitle(getString(StringRes.str_setting_sub_entrance_notify_settings_002_011));
		// The master value is kept in a local because it also decides, just below, whether the
		// dependent sections are shown.
		boolean isCallOpen = activity.getSharedPreferences("setting_config", Context.MODE_PRIVATE).getBoolean("key_notifications", true);
		smsCallSwitch.getSwitchWindow().setSwitchState(isCallOpen);
		smsSoundSwitch.getSwitchWindow().setSwitchState(preferences.getBoolean("key_notification_sms_sound", true));
		smsVibrateSwitch.getSwitchWindow().setSwitchState(preferences.getBoolean("key_notification_sms_vibrate", true));
		callSoundSwitch.getSwitchWindow().setSwitchState(preferences.getBoolean("key_notification_call_sound", true));
		callVibrateSwitch.getSwitchWindow().setSwitchState(preferences.getBoolean("key_notification_call_vibrate", true));
		// Visibility is set from the stored master value so that the layout matches the switch as
		// soon as the screen opens.
		if(isCallOpen){
	         showNotifyViews();  
		}else {
	         hideNotifyViews();
		}
	    
	}

	@Override
	public final void onCheckedChanged(View v, boolean isCheck) {
		// The literal is on the left of equals, so a view with a null tag matches no branch and
		// nothing is saved.
		if(("sms_call_tag").equals(v.getTag())){
		    if(isCheck){
		        showNotifyViews();
		    }else{
		        hideNotifyViews();
		    }
            // The preference is written after the visibility change, and commit() completes the
            // write before the call-sound state is read on the next line.
            savePreference("key_notifications", isCheck);
            // The value sent to the call layer is what NotificationSettings reports, with true
            // passed as its fallback argument, not isCheck itself.
            boolean isOpen = NotificationSettings.isCallSoundEnabled(ACT_UCNotify.this, true);
            sendRingState(isOpen);
        }else if(("sms_sound_tag").equals(v.getTag())){
            savePreference("key_notification_sms_sound", isCheck);
        }else if(("sms_vibrate_tag").equals(v.getTag())){
            savePreference("key_notification_sms_vibrate", isCheck);
        }else if(("call_sound_tag").equals(v.getTag())){
            // A call-sound change is pushed to the call layer the same way as a master change; the
            // two vibrate switches and the SMS sound switch are only stored.
            savePreference("key_notification_call_sound", isCheck);
            boolean isOpen = NotificationSettings.isCallSoundEnabled(ACT_UCNotify.this, true);
            sendRingState(isOpen);
        }else if(("call_vibrate_tag").equals(v.getTag())){
            savePreference("key_notification_call_vibrate", isCheck);
        }
	}
	
	 /**
	  * commit() writes synchronously and returns a success flag, which is ignored here.
	  */
	 private void savePreference(String key, boolean value) {
	        preferences.edit().putBoolean(key, value).commit();
	 }
	 
	 /**
	  * The two layouts and the two labels always change together, so the sections appear as one
	  * block.
	  */
	 private void showNotifyViews() {
	     newNotifyLayout.setVisibility(View.VISIBLE);
	     callNotifyLayout.setVisibility(View.VISIBLE);
	     newNotifyText.setVisibility(View.VISIBLE);
	     callNotifyText.setVisibility(View.VISIBLE);
	 }
	 
	 private void hideNotifyViews() {
	     // GONE, unlike INVISIBLE, removes the views from layout, so the rows below move up into
	     // their space.
	     newNotifyLayout.setVisibility(View.GONE);
	     callNotifyLayout.setVisibility(View.GONE);
	     newNotifyText.setVisibility(View.GONE);
	     callNotifyText.setVisibility(View.GONE);
	 }
	/**
	 * Logs the value, then calls CallApi.setConfig with the same two numeric arguments every time;
	 * only the string differs, "yes" for true and "no" for false.
	 */
	private static void sendRingState(boolean isRing) {
		LogHelper.logDebug("IncomingCall Ring", "isRing = " + isRing);
		if(isRing){
		    CallApi.setConfig(45, 0xFFFF, "yes");
		}else{
		    CallApi.setConfig(45, 0xFFFF, "no");
		}
	}
}
