/*
 * Turns connection-state and provisioning callbacks from SciUportal into local broadcasts sent
 * through UportalApi.broadcastManager, so UportalApi.init must have run before any event arrives.
 * Connected reports old status 3 and new status 1, with the alias and registration type.
 * Disconnected reports 1 to 2. Temporarily unavailable and connecting both read the current status
 * from SciUportal.getStatus() as the old value and report new status 3. Provisioning results go
 * out under a separate PROVISION_RESULT action, and every handler returns 0.
 */
package com.huawei.rcs.uportal;

import android.content.Intent;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciUportal;
import com.huawei.sci.SciUportalCb;

final class StatusCallback implements SciUportalCb.Callback
{
    @Override
    public final int sciServerConnected(String alias, int iRegType)
    {
    	SciLog.d(UportalApi.TAG, "Handle event server connected ok");
    	Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
    	intent.putExtra("old_status", 3);
    	intent.putExtra("new_status", 1);
    	// stat_code is put as a long here and in every other handler, so receivers must read it
    	// with getLongExtra; an int read returns the default.
    	intent.putExtra("stat_code", 0L);
    	intent.putExtra("alias",alias );  
    	intent.putExtra("regtype",iRegType );
    	UportalApi.broadcastManager.sendBroadcast(intent);
    	SciLog.d(UportalApi.TAG, "sciServerConnected alias : " + alias  + ", iRegType: " + iRegType);
        return 0;
    }
    
    @Override
    public final int sciServerDisconnected(long dwStatCode)
    {
    	SciLog.d(UportalApi.TAG, "Handle event server disconnected, dwStatCode = " + dwStatCode);
    	Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
    	intent.putExtra("old_status", 1);
    	intent.putExtra("new_status", 2);
    	intent.putExtra("stat_code", dwStatCode);
    	UportalApi.broadcastManager.sendBroadcast(intent);
    	SciLog.d(UportalApi.TAG, "send broadcast intent: com.huawei.rcs.uportal.STATUS_CHANGED" 
                + "stat code = " + dwStatCode);
        return 0;
    }
    
    @Override
    public final int sciServerTempUnavailable(long dwStatCode)
    {
    	SciLog.d(UportalApi.TAG, "Handle event server temp unavailable, dwStatCode = " + dwStatCode); 
    	// The old status is read live rather than fixed, because this event can arrive from more
    	// than one prior state.
    	int iOldStatus = SciUportal.getStatus();			
		Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
        intent.putExtra("old_status", iOldStatus);
        intent.putExtra("new_status", 3); 
        intent.putExtra("stat_code", dwStatCode);
        UportalApi.broadcastManager.sendBroadcast(intent);
        SciLog.d(UportalApi.TAG, "send broadcast intent: com.huawei.rcs.uportal.STATUS_CHANGED" 
                + "stat code = " + dwStatCode);
        return 0;
    }
    
    @Override
    public final int sciServerConnecting(long dwStatCode)
    {
    	SciLog.d(UportalApi.TAG, "Handle event server connecting, dwStatCode = " + dwStatCode);  
    	int iOldStatus = SciUportal.getStatus();	
		Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
        intent.putExtra("old_status", iOldStatus);
        // Uses the same new status 3 as the temp-unavailable handler, so receivers cannot tell
        // these two events apart by status alone, only by stat_code.
        intent.putExtra("new_status", 3); 
        intent.putExtra("stat_code", dwStatCode);
        UportalApi.broadcastManager.sendBroadcast(intent);
        SciLog.d(UportalApi.TAG, "send broadcast intent: com.huawei.rcs.uportal.STATUS_CHANGED" 
                + "stat code = " + dwStatCode);
        return 0;
    }
    
    @Override
    public final int sciNotifyProvisionResult(int iOpType, long dwStatCode)
    {
    	SciLog.d(UportalApi.TAG, "Handle event provision result, iOpType = " + iOpType  
                + " dwStatCode = " + dwStatCode); 
    	Intent intent = new Intent("com.huawei.rcs.uportal.PROVISION_RESULT");                    
        intent.putExtra("type", iOpType);
        // status carries the long stat code, not a status number, and type carries the operation
        // type unchanged.
        intent.putExtra("status", dwStatCode);
        UportalApi.broadcastManager.sendBroadcast(intent);        
        return 0;
    }
}
