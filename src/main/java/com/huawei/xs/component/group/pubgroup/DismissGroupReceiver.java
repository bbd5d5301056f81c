/*
 * Relays every broadcast it receives, unchanged, to the shared IntentResultDispatcher under the
 * key "group.DismissGroup"; GroupBroadcastRegistry registers it for
 * "EVENT_PUBGROUP_DISMISS_GROUP_RSP" in registerGroupEvents.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class DismissGroupReceiver extends BroadcastReceiver {

    final GroupBroadcastRegistry registry;

    DismissGroupReceiver(GroupBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance().dispatch("group.DismissGroup", intent);
    }
}
