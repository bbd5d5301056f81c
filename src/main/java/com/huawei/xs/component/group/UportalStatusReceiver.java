/*
 * Configures the public-group API once the server portal reports it is connected. For new_status
 * 1, four URL parts are read from UportalApi under index 4 and written into PubGroupApi config
 * slots 0 to 3. Every other status, including the -1 default, is ignored. The stat_code extra is
 * only logged.
 */
package com.huawei.xs.component.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.uportal.UportalApi;

final class UportalStatusReceiver extends BroadcastReceiver
{
    /**
     * 所属GroupAppLifecycle对象的引用
     */
    final GroupAppLifecycle owner;

    /**
     * default construction function.
     * @param builder GroupAppLifecycle
     */
    UportalStatusReceiver(GroupAppLifecycle builder)
    {
        super();
        owner = builder;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        int newStatus = intent.getIntExtra("new_status", -1);
        long reason = intent.getLongExtra("stat_code", -1);
        
        switch (newStatus)
        {
        case 1:
        	LogHelper.logDebug("APP_Group", "Uportal is connected. reason = "+reason);
            
        	LogHelper.logDebug("APP_Group", "setConfigsOnUportalConnected..........");
            // Parts are fetched in the order 0, 1, 3, 2 but stored so that part n goes to config
            // slot n: part 2 to slot 2 and part 3 to slot 3.
            String publicAccountUri = UportalApi.getUrlPart(4, 0);
            String publicAccountXcap = UportalApi.getUrlPart(4, 1);
            String groupChatStorageXcap = UportalApi.getUrlPart(4, 3);
            String groupChatXcap = UportalApi.getUrlPart(4, 2);
            
            // Every setConfig call passes Integer.MAX_VALUE as its second argument; only the first
            // argument and the value differ between the four calls.
            PubGroupApi.setConfig(0, Integer.MAX_VALUE, publicAccountUri);
            PubGroupApi.setConfig(1, Integer.MAX_VALUE, publicAccountXcap);
            
            PubGroupApi.setConfig(2, Integer.MAX_VALUE, groupChatXcap);
            PubGroupApi.setConfig(3, Integer.MAX_VALUE, groupChatStorageXcap);

        	break;
        default:
        	break;
        }
    }

}
