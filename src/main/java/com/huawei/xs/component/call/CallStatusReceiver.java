/*
 * Reacts to the status-change broadcast that CallComponent registers, and applies call settings
 * each time status 1 arrives.
 */
package com.huawei.xs.component.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.NotificationSettings;

final class CallStatusReceiver extends BroadcastReceiver {
	 /**
	  * Used only to reach the application context set in CallComponent.onAppCreate.
	  */
	 final CallComponent callComponent;
	
	CallStatusReceiver(CallComponent component){
        this.callComponent = component;
    }
	
	@Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to -1 when absent. A missing status falls to the default branch and
        // changes nothing, and reason is only logged.
        final int status = intent.getIntExtra("new_status", -1);                                              //Uportal的应答状态
        final long reason = intent.getLongExtra("stat_code", -1);                                                         //状态码
        switch(status){
            case 1:                                       //uportal注册成功
                LogHelper.logDebug("APP_Call", "Uportal is connected. reason = " + reason);
                LogHelper.logDebug("APP_Call", "setConfigsOnUportalConnected..........");
                                
                // The user's call sound setting picks yes or no for config 45. It is read fresh on
                // each status-1 broadcast, so a changed setting takes effect at the next one.
                if (NotificationSettings.isCallSoundEnabled(callComponent.application, true)) {                         
                	CallApi.setConfig(45, 65535, "yes");                     
                } else {
                	CallApi.setConfig(45, 65535, "no"); 
                }
                
                CallApi.setConfig(55, 65535, "1");
                
                CallApi.setAssistVideoEnable(true);
                
                break;
            default:
                break;
        }
    } 
}
