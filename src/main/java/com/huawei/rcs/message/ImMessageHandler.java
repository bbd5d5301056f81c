/*
 * Handler that passes messages with what == 1 to MessagingApi.receiveSms and drops every other
 * code.
 */
package com.huawei.rcs.message;

import android.os.Handler;
import android.os.Message;

final class ImMessageHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                MessagingApi.receiveSms(msg);
                return;
            default:
                return;
        }
    }
}
