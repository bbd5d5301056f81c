/*
 * Receives call quality broadcasts, reads the quality value from the intent and passes it to its
 * QoS image view.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class CallQosReceiver extends BroadcastReceiver {
    final XSWCallQosImageView qosView;

    CallQosReceiver(XSWCallQosImageView qosView) {
        this.qosView = qosView;
    }

    public final void onReceive(Context context, Intent intent) {
        // Falls back to 2 when the intent carries no call_qos extra; any other int is passed on
        // unchanged.
        int qosQuality = intent.getIntExtra("call_qos", 2);
        LogHelper.logDebug(XSWCallQosImageView.logTag,
                "---> callQosReportReceiver  qosQuality = " + qosQuality);
        qosView.setQualityLevel(qosQuality);
    }
}
