/*
 * Handler bound to the given looper that passes each delivered message's what code and payload
 * object to UspSys.driveMsg, on that looper's thread.
 */
package com.huawei.uspos.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.usp.UspSys;

final class UspMessageHandler extends Handler {
    UspMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message)
    {
        UspSys.driveMsg(message.what, message.obj);
    }
}
