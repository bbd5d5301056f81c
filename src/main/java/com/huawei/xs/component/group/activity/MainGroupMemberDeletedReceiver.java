/*
 * Reloads the main group list whenever a member-deleted broadcast arrives.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MainGroupMemberDeletedReceiver extends BroadcastReceiver {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    MainGroupMemberDeletedReceiver(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(FRA_UCMainGroup.TAG, "****memberDeleted()****groupId = " + groupId);

        // The group id is only logged. The whole list is reloaded with no refresh view to
        // complete.
        group.loadGroups(null);
    }
}
