/*
 * Receives the delayed messages queued by TimeOutHelper. It logs the timeout under the helper's
 * tag and passes the message's what code to the helper's listener, if one is set.
 */
package com.huawei.xs.component.base.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogHelper;

final class TimeOutHandler extends Handler {

    final TimeOutHelper helper;

    TimeOutHandler(TimeOutHelper helper) {
        super();

        this.helper = helper;
    }

    @Override
    public final void handleMessage(final Message msg) {
        LogHelper.logDebug(helper.tag, "timeOut--->time is over time= " + helper.timeOut + "  what=" + msg.what);
        if (this.helper.listener != null) {
            this.helper.listener.onTimeOut(msg.what);
        }
    }

}
