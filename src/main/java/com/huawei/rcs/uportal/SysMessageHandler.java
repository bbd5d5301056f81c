/*
 * Dispatches USP system messages by message code into local broadcasts, and clears the per-request
 * object ids that UportalApi keeps in its static fields. The stat code from field 1, the alias
 * from field 8 and the flag from field 10 are read for every message before the switch, even when
 * a case does not use them. Codes 100 and 104 report status changes and may call
 * SciUportal.setLoginStatus(0). Code 102 reports a provisioning result and code 105 a call result,
 * and both free the object that UportalApi allocated for that request. Any other code is ignored,
 * and every path returns 0.
 */
package com.huawei.rcs.uportal;

import android.content.Intent;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciUportal;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;
import com.huawei.usp.UspUportal;

final class SysMessageHandler implements UspSysCb
{
    @Override
    public final int onRecvMsg(UspMessage msg)
    {
        long dwStatCode = msg.getUint(1, 0);
        String alias = msg.getString(8);
        int ifCharge = msg.getUint(10, 0);
        
        int srcResId = msg.getSrcResId();
        switch (msg.getMsg())
        {
        case 100:
        {
    		Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
    		intent.putExtra("old_status", 3);
            // A zero stat code means success. It reports status 1 with the alias and marks the
            // login status, while any other code reports status 2 with that code and no alias.
            if (dwStatCode == 0L)
            {   
            	SciUportal.setLoginStatus(0);
            	intent.putExtra("new_status", 1);
            	intent.putExtra("stat_code", 0L);
            	intent.putExtra("alias",alias );                
            }
            else
            {
            	intent.putExtra("new_status", 2);
            	intent.putExtra("stat_code", dwStatCode);
            } 
            
            SciLog.i(UportalApi.TAG, "onRecvMsg alias : " + alias);
        	SciLog.logNty(UportalApi.TAG, "EVENT_UPORTAL_STATUS_CHANGED, dwStatCode:" + dwStatCode);
            UportalApi.broadcastManager.sendBroadcast(intent);
            break;
        }
        case 101:
        {
            SciLog.logNty(UportalApi.TAG, "EVENT_UPORTAL_STATUS_CHANGED, dwStatCode:" + dwStatCode); 
        	Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
            intent.putExtra("old_status", 1);
            intent.putExtra("new_status", 2);
            intent.putExtra("stat_code", dwStatCode);
            UportalApi.broadcastManager.sendBroadcast(intent);
            break;
        }
        case 102:
        {
            SciLog.logNty(UportalApi.TAG, "EVENT_UPORTAL_PROVISION_RESULT, dwStatCode:" + dwStatCode); 
        	Intent intent = new Intent("com.huawei.rcs.uportal.PROVISION_RESULT");                    
            // type is always 0 here, unlike the callback path, which forwards the operation type
            // it receives.
            intent.putExtra("type", 0);
            intent.putExtra("status", dwStatCode);
            UportalApi.broadcastManager.sendBroadcast(intent);
            // Frees whatever pwdObjId holds now, which is the object from the latest
            // modifyPassword call, and clears it so that the next call does not free it again.
            UspUportal.objFree(UportalApi.pwdObjId);
            UportalApi.pwdObjId = 0;
            break;
        }
        case 104:
        {
        	Intent intent = new Intent("com.huawei.rcs.uportal.STATUS_CHANGED");                    
    		intent.putExtra("old_status", 3);
            // These three checks are independent. For a stat code other than 0, 5 or 6, no
            // new_status extra is added at all, so a receiver gets its own default value.
            if (dwStatCode == 0L)
            {   
            	SciUportal.setLoginStatus(0);
            	intent.putExtra("new_status", 1);               
            }
            
            if(dwStatCode == 5L)
            {
            	intent.putExtra("new_status", 3);  
            }
            
            if(dwStatCode == 6L)
            {
            	intent.putExtra("new_status", 2); 
            }
            
            // A nonzero field 10 records this message's source object in pendingObjId. The next
            // grabLogin or cancelLogin then targets that object instead of loginObjId, once.
            if(ifCharge !=0)
            {
            	UportalApi.pendingObjId = srcResId;
            }
        	intent.putExtra("stat_code", dwStatCode);
        	intent.putExtra("net_change", ifCharge);
        	SciLog.logNty(UportalApi.TAG, "EVENT_UPORTAL_STATUS_CHANGED, dwStatCode:" + dwStatCode);
        	UportalApi.broadcastManager.sendBroadcast(intent);
            break;
        }
        case 105:
        {
        	// 0xff is passed as the second argument when reading field 7, as it is for the other
        	// getUint reads with 0.
        	int ctdResult = msg.getUint(7, 0xff);
        	String showAliceNumber = msg.getString(5);
        	String showBobNumber = msg.getString(6);
        	 SciLog.logNty(UportalApi.TAG, "EVENT_UPORTAL_CTDCALL_RESULT, iCtdResultCode:" + ctdResult);
        	Intent intent = new Intent("com.huawei.rcs.uportal.CTDCALL_RESULT");                    
            intent.putExtra("ctd_result", ctdResult);
            intent.putExtra("ctd_caller",showAliceNumber);
            intent.putExtra("ctd_callee", showBobNumber);
            UportalApi.broadcastManager.sendBroadcast(intent);
            // Freeing and zeroing ctdObjId means the next ctdCall finds 0 and does not free the
            // same object twice.
            UspUportal.objFree(UportalApi.ctdObjId);
            UportalApi.ctdObjId = 0;
            break;
        }
        default:
            break;
        }
        
        return 0;
    }
}
