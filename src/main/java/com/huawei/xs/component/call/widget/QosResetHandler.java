/*
 * Clears its QoS view's qualityWarningShown flag for every message, whatever its contents.
 */
package com.huawei.xs.component.call.widget;

import android.os.Handler;
import android.os.Message;

final class QosResetHandler extends Handler {
    final XSWCallQosImageView qosView;

    QosResetHandler(XSWCallQosImageView qosView) {
        this.qosView = qosView;
    }

    public final void handleMessage(Message msg) {
        qosView.qualityWarningShown = false;
    }
}
