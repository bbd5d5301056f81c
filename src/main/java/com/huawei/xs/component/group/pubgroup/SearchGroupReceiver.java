/*
 * Relays every broadcast it receives, unchanged, to the shared IntentResultDispatcher under the
 * key "group.SearchGroup"; GroupBroadcastRegistry registers it for
 * "EVENT_PUBGROUP_SEARCH_GROUP_RSP" in registerSearchEvent.
 */
package com.huawei.xs.component.group.pubgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.remote.manager.IntentResultDispatcher;

final class SearchGroupReceiver extends BroadcastReceiver {

    final GroupBroadcastRegistry registry;

    SearchGroupReceiver(GroupBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentResultDispatcher.getInstance().dispatch("group.SearchGroup", intent);
    }
}
