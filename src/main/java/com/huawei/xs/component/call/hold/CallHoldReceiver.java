/*
 * Passes each broadcast it receives, unchanged, to IntentResultDispatcher under the
 * "call.CallAudioHold" key, where registerHandlers installs CallHoldResultParser;
 * CallHoldManager.register decides which broadcasts arrive here.
 */
package com.huawei.xs.component.call.hold;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class CallHoldReceiver extends BroadcastReceiver {

    final CallHoldManager manager;

    CallHoldReceiver(CallHoldManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance()
                              .dispatch("call.CallAudioHold", intent);
    }
}
