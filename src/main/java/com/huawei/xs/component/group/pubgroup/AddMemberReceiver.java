/*
 * Relays every broadcast it receives, unchanged, to the shared IntentResultDispatcher under the
 * key "group.AddMember"; GroupBroadcastRegistry registers it for
 * "EVENT_PUBGROUP_INVITE_MEMBER_RSP" in registerGroupEvents.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class AddMemberReceiver extends BroadcastReceiver {

    final GroupBroadcastRegistry registry;

    AddMemberReceiver(GroupBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance().dispatch("group.AddMember", intent);
    }
}
