/*
 * Relays every broadcast it receives, unchanged, to the shared IntentResultDispatcher under the
 * key "group.InviteResult"; GroupBroadcastRegistry registers it for "EVENT_PUBGROUP_INVITE_RESULT"
 * in registerMemberEvents.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class InviteResultReceiver extends BroadcastReceiver {

    final GroupBroadcastRegistry registry;

    InviteResultReceiver(GroupBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance().dispatch("group.InviteResult", intent);
    }
}
