/*
 * Handles uportal status-change broadcasts. When new_status is 1, it reads URL parts from
 * UportalApi and copies them into ContactApi and EabApi configuration, then sets ContactApi key 24
 * to "1". Every other status is ignored, including the -1 read when the extra is missing. The
 * parts are read again on each connected event, so the configuration follows what uportal reports
 * at that time.
 */
package com.huawei.xs.component.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;

/**
 * @Class description: 用于Uportal连接后，设置联系人服务器参数
 */
final class ImsConnectedReceiver extends BroadcastReceiver {
    final ContactComponent owner;
    
    ImsConnectedReceiver(ContactComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int newStatus = intent.getIntExtra("new_status", -1);
        switch(newStatus){
        case 1:
            LogHelper.logDebug(owner.tag, "setConfigsOnUportalConnected..........");
            // Each getUrlPart call takes two indexes. The values are forwarded to setConfig
            // without any emptiness check.
            String serverName = UportalApi.getUrlPart(5, 0);
            String uploadPath = UportalApi.getUrlPart(5, 1);
            String ufsServer = UportalApi.getUrlPart(4, 0);
            String ftPath = UportalApi.getUrlPart(4, 1);
            String source = UportalApi.getUrlPart(5, 3);
            String smsc = UportalApi.getUrlPart(5, 2);

            // ORS config
            ContactApi.setConfig(8, 0, serverName);
            ContactApi.setConfig(9, Integer.MAX_VALUE, uploadPath);
            ContactApi.setConfig(5, Integer.MAX_VALUE, source);
            ContactApi.setConfig(16, Integer.MAX_VALUE, smsc);
            ContactApi.setConfig(6, 0, ufsServer);
            ContactApi.setConfig(7, 0, ftPath);
            
            String imsPassword = UportalApi.getUrlPart(0, 4);
            String inetPrefix = UportalApi.getUrlPart(5, 4);
            EabApi.setConfig(0, Integer.MAX_VALUE, imsPassword);
            EabApi.setConfig(1, Integer.MAX_VALUE, inetPrefix);

            // Written only after all the URL-derived values above have been set.
            ContactApi.setConfig(24, Integer.MAX_VALUE, "1");
            break;
        default:
            break;
        }
    }
}
