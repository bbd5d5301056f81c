/*
 * Receives the broadcasts StatusManager registers it for and passes each intent unchanged to the
 * shared IntentResultDispatcher.
 */
package com.huawei.xs.component.setting.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class StatusBroadcastReceiver extends BroadcastReceiver {
    final StatusManager manager;

    StatusBroadcastReceiver(StatusManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is not checked, so provision-result and status-changed intents both go out
        // under this same key.
        IntentResultDispatcher.getInstance().dispatch("setting.ModifyPassword", intent);
    }
}
