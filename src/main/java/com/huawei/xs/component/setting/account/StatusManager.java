/*
 * A process-wide singleton, reached through getInstance, that attaches one receiver to the
 * application's LocalBroadcastManager for two actions and detaches it again.
 */
package com.huawei.xs.component.setting.account;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class StatusManager {
    /**
     * One receiver instance serves both actions, so unregister can remove everything with a single
     * reference.
     */
    private BroadcastReceiver receiver = new StatusBroadcastReceiver(this);

    public static StatusManager getInstance() {
        return InstanceHolder.instance;
    }

    public final void register(Application application) {
        // Each call adds a separate registration; the two filters together make the receiver hear
        // both actions.
        LocalBroadcastManager.getInstance(application).registerReceiver(this.receiver, new IntentFilter("com.huawei.rcs.uportal.PROVISION_RESULT"));
        LocalBroadcastManager.getInstance(application).registerReceiver(this.receiver, new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
    }

    public final void unregister(Application application) {
        // Removes every registration of this receiver, covering both filters added in register.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(this.receiver);
    }
}
