/*
 * Connects call hold to the remote operation layer. registerHandlers ties the key
 * "call.CallAudioHold" to CallHoldOperate, which holds the session it reads, and to
 * CallHoldResultParser. register subscribes a CallHoldReceiver to EVENT_CALL_HOLD_RESULT local
 * broadcasts, and the receiver hands each one back to the dispatcher under the same key;
 * unregister removes that receiver again. One shared instance comes from getInstance through
 * CallHoldManagerHolder.
 */
package com.huawei.xs.component.call.hold;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.UnpackerRegistry;

public final class CallHoldManager {

    private BroadcastReceiver receiver = new CallHoldReceiver(this);

    public static CallHoldManager getInstance() {
        return CallHoldManagerHolder.INSTANCE;
    }

    public static void registerHandlers() {
        UnpackerRegistry.getInstance()
                        .register("call.CallAudioHold", new CallHoldOperate());
        IntentResultDispatcher.getInstance()
                              .register("call.CallAudioHold", new CallHoldResultParser());
    }

    public final void register(Application application) {
        LocalBroadcastManager.getInstance(application)
                             .registerReceiver(receiver, new IntentFilter("com.huawei.rcs.call.EVENT_CALL_HOLD_RESULT"));

    }

    public final void unregister(Application application) {
        LocalBroadcastManager.getInstance(application)
                             .unregisterReceiver(receiver);
    }
}
