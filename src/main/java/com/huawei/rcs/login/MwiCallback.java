/*
 * Turns message 100 from the handler installed with UspMwi.setCallback into an extra-free local
 * broadcast event_sys_mwi_recv_msg; other messages are ignored and every call returns 0.
 */
package com.huawei.rcs.login;

import android.content.Intent;

import com.huawei.sci.SciLog;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;

final class MwiCallback implements UspSysCb {
    private static final String TAG = "LoginApi";

    @Override
    public int onRecvMsg(UspMessage msg) {
        switch (msg.getMsg()) {
            case 100:
                SciLog.d(TAG, "mOnRecvMwiMsg start");
                Intent it = new Intent("event_sys_mwi_recv_msg");
                LoginApi2.broadcastManager.sendBroadcast(it);
                break;
            default:
                break;
        }
        return 0;
    }
}
