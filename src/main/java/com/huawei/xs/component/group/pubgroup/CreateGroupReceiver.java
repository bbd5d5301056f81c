/*
 * Relays every broadcast it receives, unchanged, to the shared IntentResultDispatcher under
 * "group.CreateGroup"; GroupBroadcastRegistry registers it for both the plain and the with-member
 * create-group responses, so both share this key.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class CreateGroupReceiver extends BroadcastReceiver {

    final GroupBroadcastRegistry registry;

    CreateGroupReceiver(GroupBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance().dispatch("group.CreateGroup", intent);
    }
}
