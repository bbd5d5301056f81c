/*
 * Handles an ownership-transfer broadcast. It queries the group's info and reloads the main group
 * list only when that query returns a group.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;

final class OwnerTransferReceiver extends BroadcastReceiver {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    OwnerTransferReceiver(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String ownerUri = intent.getStringExtra("PARAM_PUBGROUP_OWNER_URI");
        LogHelper.logDebug(FRA_UCMainGroup.TAG, "***ownerTransfered()***groupId = " + groupId + "   ownerUri" + ownerUri);

        // A null query result ends the handler after logging, so the list is not reloaded.
        if (PubGroupApi.queryGroupInfo(groupId) == null) {
            LogHelper.logError(FRA_UCMainGroup.TAG, "Get pubGroup is null!");
            return;
        }
        group.loadGroups(null);
    }
}
