/*
 * Dispatches UspSys messages: message 0 goes to MediaApi.receiveCameraError, others are logged,
 * and 0 is returned in every case.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciLog;
import com.huawei.usp.UspMessage;
import com.huawei.usp.UspSysCb;

final class MediaCallback implements UspSysCb {
    @Override
    public final int onRecvMsg(UspMessage message) {
        // Read before the message type is checked, so it is fetched for every message.
        int result = message.getUint(0, 0);
        switch (message.getMsg()) {
            case 0:
                MediaApi.receiveCameraError(result);
                break;
            default:
                SciLog.e("MediaApi", "recive undefine msg:" + message.getMsg());
                break;
        }
        return 0;
    }
}
