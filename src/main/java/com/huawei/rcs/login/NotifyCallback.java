/*
 * For message 211, reads string field 220 and rebroadcasts it locally on event_sys_recv_notify_msg
 * as extra param_sys_notify_event; every other message is dropped, and each call returns 0.
 */
package com.huawei.rcs.login;

import android.content.Intent;

import com.huawei.sci.SciLog;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;

final class NotifyCallback implements UspSysCb {
    private static final String TAG = "LoginApi";

    @Override
    public int onRecvMsg(UspMessage msg) {
        switch (msg.getMsg()) {
            case 211: {
                String notify = msg.getString(220);
                SciLog.d(TAG, "sciSysCbRecvNotifyMsg notify:" + notify);
                Intent it = new Intent("event_sys_recv_notify_msg");
                it.putExtra("param_sys_notify_event", notify);
                // Needs LoginApi2.broadcastManager, which LoginApi2.init assigns.
                LoginApi2.broadcastManager.sendBroadcast(it);
            }
            break;

            default:
                break;
        }
        return 0;
    }
}
