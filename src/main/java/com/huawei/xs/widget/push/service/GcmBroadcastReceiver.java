package com.huawei.xs.widget.push.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.widget.push.gcm.GcmRegistrar;

/**
 * Passes off the work of processing the GCM message to
 * {@code GcmIntentService}, keeping the device awake while it is launching.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * Receives the message from the GCM server.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmIntentService will handle the intent.
        LogHelper.logDebug("GcmBroadcastReceiver", "--------Push------onReceive-------------");
        
        //更新推送，若IMS没有连接上，则需要重新初始化连接服务器
		boolean isImsConnected = LoginApi.isLoggedIn();
		LogHelper.logDebug("GcmBroadcastReceiver", "isImsConnected="+isImsConnected);
		// When logged in, only the push registration is refreshed. Otherwise the full enablePush
		// flow runs, which needs GcmRegistrar.setContext to have been called.
		if(isImsConnected){
			LoginApi.refreshPushRegister();	
		}else{
			GcmRegistrar.enablePush();
		}
		

		
        // An explicit component keeps the intent within this package's GcmIntentService.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());

        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Reports success back to the broadcast sender.
        setResultCode(Activity.RESULT_OK);
    }

}
